package aero.kerozen;

/**
 * Master class managing resources identifiers.<br/>
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int dialogBackground=0x7f030006;
    public static int dialogBackgroundPlain=0x7f030007;
    public static int listViewBorder=0x7f030017;
    public static int textViewLook=0x7f030028;
  }

  public static final class color {
    private color() {}

    public static int black=0x7f040002;
    public static int colorAirbusBlue=0x7f040005;
    public static int colorBoeingBraun=0x7f040006;
    public static int colorBoeingGrey=0x7f040007;
    public static int colorWhite=0x7f040008;
    public static int colorWhite30=0x7f040009;
    public static int colorWhite50=0x7f04000a;
    public static int ic_launcher_background=0x7f04000b;
    public static int purple_200=0x7f04000e;
    public static int purple_500=0x7f04000f;
    public static int purple_700=0x7f040010;
    public static int teal_200=0x7f040011;
    public static int teal_700=0x7f040012;
    public static int white=0x7f040015;
  }

  public static final class drawable {
    private drawable() {}

    public static int bevel_down=0x7f060000;
    public static int border_white=0x7f060001;
    public static int btn_cdu=0x7f060002;
    public static int btn_cdu_boeing_focused=0x7f060003;
    public static int btn_cdu_boeing_normal=0x7f060004;
    public static int btn_cdu_boeing_pressed=0x7f060005;
    public static int btn_cdu_dropdown=0x7f060006;
    public static int btn_cdu_dropdown_focused=0x7f060007;
    public static int btn_cdu_dropdown_normal=0x7f060008;
    public static int btn_cdu_dropdown_pressed=0x7f060009;
    public static int btn_cdu_focused=0x7f06000a;
    public static int btn_cdu_normal=0x7f06000b;
    public static int btn_cdu_pressed=0x7f06000c;
    public static int btn_check_airbus=0x7f06000d;
    public static int btn_check_airbus_off=0x7f06000e;
    public static int btn_check_airbus_on=0x7f06000f;
    public static int btn_check_boeing=0x7f060010;
    public static int btn_check_boeing_grey=0x7f060011;
    public static int btn_check_boeing_grey_off=0x7f060012;
    public static int btn_check_boeing_grey_on=0x7f060013;
    public static int btn_check_boeing_off=0x7f060014;
    public static int btn_check_boeing_on=0x7f060015;
    public static int btn_grooved=0x7f060016;
    public static int btn_grooved_focused=0x7f060017;
    public static int btn_grooved_normal=0x7f060018;
    public static int btn_grooved_pressed=0x7f060019;
    public static int btn_radio_airbus=0x7f06001a;
    public static int btn_radio_airbus_off=0x7f06001b;
    public static int btn_radio_airbus_on=0x7f06001c;
    public static int btn_radio_boeing=0x7f06001d;
    public static int btn_radio_boeing_grey=0x7f06001e;
    public static int btn_radio_boeing_grey_off=0x7f06001f;
    public static int btn_radio_boeing_grey_on=0x7f060020;
    public static int btn_radio_boeing_off=0x7f060021;
    public static int btn_radio_boeing_on=0x7f060022;
    public static int button_cdu=0x7f060023;
    public static int button_cdu_normal=0x7f060024;
    public static int button_cdu_pressed=0x7f060025;
    public static int dialog_background_airbus=0x7f060026;
    public static int dialog_background_boeing=0x7f060027;
    public static int dialog_background_boeing_grey=0x7f060028;
    public static int edittext_airbus=0x7f060029;
    public static int edittext_boeing=0x7f06002a;
    public static int ic_launcher_background=0x7f060031;
    public static int ic_launcher_foreground=0x7f060032;
    public static int ic_menu_help=0x7f060033;
    public static int ic_menu_preferences=0x7f060034;
    public static int icon=0x7f060035;
    public static int textfield_airbus=0x7f060042;
    public static int textfield_airbus_focused=0x7f060043;
    public static int textfield_airbus_normal=0x7f060044;
    public static int textfield_airbus_pressed=0x7f060045;
    public static int textfield_boeing=0x7f060046;
    public static int textfield_boeing_focused=0x7f060047;
    public static int textfield_boeing_grey=0x7f060048;
    public static int textfield_boeing_grey_focused=0x7f060049;
    public static int textfield_boeing_grey_normal=0x7f06004a;
    public static int textfield_boeing_grey_pressed=0x7f06004b;
    public static int textfield_boeing_normal=0x7f06004c;
    public static int textfield_boeing_pressed=0x7f06004d;
  }

  public static final class id {
    private id() {}

    public static int Button0=0x7f070000;
    public static int Button00=0x7f070001;
    public static int Button000=0x7f070002;
    public static int Button01=0x7f070003;
    public static int Button02=0x7f070004;
    public static int Button03=0x7f070005;
    public static int Button04=0x7f070006;
    public static int Button05=0x7f070007;
    public static int Button06=0x7f070008;
    public static int Button07=0x7f070009;
    public static int Button08=0x7f07000a;
    public static int Button09=0x7f07000b;
    public static int LinearLayout01=0x7f07000c;
    public static int LinearLayout02=0x7f07000d;
    public static int LinearLayout03=0x7f07000e;
    public static int LinearLayout04=0x7f07000f;
    public static int LinearLayout05=0x7f070010;
    public static int ScrollView01=0x7f070011;
    public static int TextView03=0x7f070012;
    public static int btnATL=0x7f070042;
    public static int btnClear=0x7f070043;
    public static int btnHelpOK=0x7f070044;
    public static int btnMail=0x7f070045;
    public static int btnOK=0x7f070046;
    public static int btnReset=0x7f070047;
    public static int btnSettingsOK=0x7f070048;
    public static int btnUNIT=0x7f070049;
    public static int btnWeb=0x7f07004a;
    public static int cbxSaveFields=0x7f07004b;
    public static int etApuFuel=0x7f070050;
    public static int etDensity=0x7f070051;
    public static int etRemainFuel=0x7f070052;
    public static int etTotalFuel=0x7f070053;
    public static int etVolume=0x7f070054;
    public static int ibtnHELP=0x7f070058;
    public static int ibtnSettings=0x7f070059;
    public static int layout_root=0x7f070060;
    public static int linlayATL=0x7f070063;
    public static int linlayContent=0x7f070064;
    public static int linlayDensity=0x7f070065;
    public static int linlayFields=0x7f070066;
    public static int linlayInputs=0x7f070067;
    public static int linlayLabels=0x7f070068;
    public static int linlayRoot=0x7f070069;
    public static int linlayVolume_ATL=0x7f07006a;
    public static int linlay_Keyboard=0x7f07006b;
    public static int linlay_Volume=0x7f07006c;
    public static int linlay_tvAPU=0x7f07006d;
    public static int linlay_tvRemainFuel=0x7f07006e;
    public static int linlay_tvTotalFuel=0x7f07006f;
    public static int radbtnGalImp=0x7f070078;
    public static int radbtnGalUS=0x7f070079;
    public static int radbtnKilogram=0x7f07007a;
    public static int radbtnLitre=0x7f07007b;
    public static int radbtnPound=0x7f07007c;
    public static int rbtnKg_l=0x7f07007d;
    public static int rbtnLb_ImpGal=0x7f07007e;
    public static int rbtnLb_usg=0x7f07007f;
    public static int rbtnThemeAirbus=0x7f070080;
    public static int rbtnThemeBoeing=0x7f070081;
    public static int rbtnThemeBoeingGrey=0x7f070082;
    public static int rgDensityUnit=0x7f070084;
    public static int rgMassUnit=0x7f070085;
    public static int rgThemeSelection=0x7f070086;
    public static int rgVolumeUnit=0x7f070087;
    public static int tvATL_Mass=0x7f07009e;
    public static int tvATL_MassUnit=0x7f07009f;
    public static int tvActual=0x7f0700a0;
    public static int tvActualMassUnit=0x7f0700a1;
    public static int tvActualMassValue=0x7f0700a2;
    public static int tvActualVolumeUnit=0x7f0700a3;
    public static int tvActualVolumeValue=0x7f0700a4;
    public static int tvApu=0x7f0700a5;
    public static int tvApuFuel=0x7f0700a6;
    public static int tvApuFuelUnit=0x7f0700a7;
    public static int tvApuUnit=0x7f0700a8;
    public static int tvApuValue=0x7f0700a9;
    public static int tvAtlSummary=0x7f0700aa;
    public static int tvCalc=0x7f0700ab;
    public static int tvCalcUnit=0x7f0700ac;
    public static int tvCalcValue=0x7f0700ad;
    public static int tvComputed=0x7f0700ae;
    public static int tvContent=0x7f0700af;
    public static int tvDelta=0x7f0700b0;
    public static int tvDeltaMassUnit=0x7f0700b1;
    public static int tvDeltaMassValue=0x7f0700b2;
    public static int tvDeltaPercentValue=0x7f0700b3;
    public static int tvDeltaVolumeUnit=0x7f0700b4;
    public static int tvDeltaVolumeValue=0x7f0700b5;
    public static int tvDensity=0x7f0700b6;
    public static int tvDensityUnits=0x7f0700b7;
    public static int tvDensityUnitsSelection=0x7f0700b8;
    public static int tvHeader=0x7f0700b9;
    public static int tvHelpContent=0x7f0700ba;
    public static int tvHelpTitle=0x7f0700bb;
    public static int tvMass=0x7f0700bc;
    public static int tvMassUnitSelection=0x7f0700bd;
    public static int tvPercent=0x7f0700be;
    public static int tvRemain=0x7f0700bf;
    public static int tvRemainFuel=0x7f0700c0;
    public static int tvRemainFuelUnit=0x7f0700c1;
    public static int tvRemainUnit=0x7f0700c2;
    public static int tvRemainValue=0x7f0700c3;
    public static int tvSettingsTheme=0x7f0700c4;
    public static int tvTotal=0x7f0700c5;
    public static int tvTotalFuel=0x7f0700c6;
    public static int tvTotalFuelUnit=0x7f0700c7;
    public static int tvTotalUnit=0x7f0700c8;
    public static int tvTotalValue=0x7f0700c9;
    public static int tvVersionNumber=0x7f0700ca;
    public static int tvVersionV=0x7f0700cb;
    public static int tvVolume=0x7f0700cc;
    public static int tvVolumeUnit=0x7f0700cd;
    public static int tvVolumeUnitSelection=0x7f0700ce;
    public static int vDeltaPercent=0x7f0700cf;
  }

  public static final class layout {
    private layout() {}

    public static int dialog_application_close=0x7f090001;
    public static int dialog_atl=0x7f090002;
    public static int screen_help=0x7f090009;
    public static int screen_main=0x7f09000a;
    public static int screen_settings=0x7f09000b;
    public static int screen_volume=0x7f09000c;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0a0000;
    public static int ic_launcher_round=0x7f0a0001;
  }

  public static final class string {
    private string() {}

    public static int RST=0x7f0b0000;
    public static int actual=0x7f0b0001;
    public static int airbus=0x7f0b0002;
    public static int app_must_be_closed=0x7f0b0004;
    public static int app_name=0x7f0b0005;
    public static int apu=0x7f0b0006;
    public static int atl=0x7f0b0007;
    public static int atl_summary=0x7f0b0008;
    public static int bckspc=0x7f0b0009;
    public static int boeing=0x7f0b000a;
    public static int boeing_grey=0x7f0b000b;
    public static int computed=0x7f0b0016;
    public static int default_density=0x7f0b0017;
    public static int delta_mass=0x7f0b001a;
    public static int delta_percent=0x7f0b001b;
    public static int delta_volume=0x7f0b001c;
    public static int density=0x7f0b001d;
    public static int digit_values=0x7f0b001f;
    public static int email=0x7f0b0021;
    public static int email_adress=0x7f0b0022;
    public static int email_subject=0x7f0b0023;
    public static int gal=0x7f0b0025;
    public static int help=0x7f0b0026;
    public static int imperialgallon=0x7f0b0027;
    public static int impgal=0x7f0b0028;
    public static int kg=0x7f0b002b;
    public static int kg_bracketed=0x7f0b002c;
    public static int kg_l=0x7f0b002d;
    public static int kilogramm=0x7f0b002e;
    public static int kilogramm_litre=0x7f0b002f;
    public static int l=0x7f0b0030;
    public static int lb=0x7f0b0031;
    public static int lb_bracketed=0x7f0b0032;
    public static int lb_impgall=0x7f0b0033;
    public static int lb_usgallon=0x7f0b0034;
    public static int litre=0x7f0b0035;
    public static int litres=0x7f0b0036;
    public static int mass=0x7f0b0037;
    public static int menu_density_units=0x7f0b0038;
    public static int menu_mass_unit=0x7f0b0039;
    public static int menu_volume_unit=0x7f0b003a;
    public static int no_email_client=0x7f0b003c;
    public static int number_0=0x7f0b003e;
    public static int number_00=0x7f0b003f;
    public static int number_000=0x7f0b0040;
    public static int number_1=0x7f0b0041;
    public static int number_2=0x7f0b0042;
    public static int number_3=0x7f0b0043;
    public static int number_4=0x7f0b0044;
    public static int number_5=0x7f0b0045;
    public static int number_6=0x7f0b0046;
    public static int number_7=0x7f0b0047;
    public static int number_8=0x7f0b0048;
    public static int number_9=0x7f0b0049;
    public static int ok=0x7f0b004b;
    public static int percent=0x7f0b004d;
    public static int pound=0x7f0b004e;
    public static int pounds_imperialgallon=0x7f0b004f;
    public static int pounds_usgallon=0x7f0b0050;
    public static int saveFieldsValues=0x7f0b0053;
    public static int settingsTheme=0x7f0b0055;
    public static int tvHeader=0x7f0b005a;
    public static int tvHelpTitle=0x7f0b005b;
    public static int tvRemain=0x7f0b005c;
    public static int tvSettings=0x7f0b005d;
    public static int tvTotal=0x7f0b005e;
    public static int tvVersionNumber=0x7f0b005f;
    public static int tv_t_minus_r_plus_apu=0x7f0b0060;
    public static int usgal=0x7f0b0061;
    public static int usgallon=0x7f0b0062;
    public static int v=0x7f0b0063;
    public static int volume=0x7f0b0064;
    public static int web_adress=0x7f0b0065;
    public static int www=0x7f0b0066;
  }

  public static final class style {
    private style() {}

    public static int Theme_KeroZen=0x7f0c0008;
    public static int airbus=0x7f0c000b;
    public static int airbusCheckBox=0x7f0c000c;
    public static int airbusDialog=0x7f0c000d;
    public static int airbusDropDownItem=0x7f0c000e;
    public static int airbusEditText=0x7f0c000f;
    public static int airbusRadioButton=0x7f0c0010;
    public static int boeing=0x7f0c0011;
    public static int boeingCheckBox=0x7f0c0012;
    public static int boeingDialog=0x7f0c0013;
    public static int boeingDropDownItem=0x7f0c0014;
    public static int boeingEditText=0x7f0c0015;
    public static int boeingGreyCheckBox=0x7f0c0016;
    public static int boeingGreyDialog=0x7f0c0017;
    public static int boeingGreyDropDownItem=0x7f0c0018;
    public static int boeingGreyEditText=0x7f0c0019;
    public static int boeingGreyRadioButton=0x7f0c001a;
    public static int boeingImageButton=0x7f0c001b;
    public static int boeingRadioButton=0x7f0c001c;
    public static int boeing_grey=0x7f0c001d;
    public static int cduButton=0x7f0c001e;
    public static int cduSpinner=0x7f0c001f;
    public static int cduSpinnerItem=0x7f0c0020;
    public static int spinnerButtonTextAppearance=0x7f0c0021;
    /**
     * text display appearance activated
     */
    public static int textDisplayAppearance=0x7f0c0022;
    /**
     * text display appearance disabled
     */
    public static int textDisplayAppearanceDisabled=0x7f0c0023;
    public static int whiteFrame=0x7f0c0024;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules=0x7f0e0000;
    public static int data_extraction_rules=0x7f0e0001;
  }
}
