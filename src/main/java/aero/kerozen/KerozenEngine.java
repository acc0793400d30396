/*
 * Works out a fuel uplift check. The mass to load is total minus remaining plus APU, and its
 * volume follows from the density. The differences show how far the actual volume, computed or
 * entered, strays from that. Callers set the unit codes first, load each input through the load
 * methods or put internal values in through the setters, then call calculate(). The result getters
 * return only what the last calculate() stored.
 */
package aero.kerozen;

/**
 * Ядро расчета заправки. Masses are kept in kg, volumes in litres and densities in kg/l; the load
 * methods take a value in the display unit chosen in settings, the convert methods give it back.
 */
public class KerozenEngine {
    /**
     * These are the exact definitions of the pound and of the US and imperial gallons. Unit code 1
     * means pounds or US gallons, 2 means imperial gallons, and any other code keeps kg, litres or
     * kg/l.
     */
    private static final float KG_PER_LB = 0.45359237f;
    private static final float L_PER_US_GAL = 3.785411784f;
    private static final float L_PER_IMP_GAL = 4.54609f;

    private float qTotal;
    private float qRemain;
    private float qApu;
    private float density;
    private float volume;
    // 1 - объем рассчитывается по массе, 0 - объем вводится вручную
    private int calcMode;
    private boolean saveFields;
    private int massUnit;
    private int volumeUnit;
    private int densityUnits;

    private float massCalculated;
    private float massActual;
    private float deltaMass;
    private float deltaVolume;
    private float deltaPercent;

    public void calculate() {
        // Example: total 12000, remaining 500 and APU 100 give 11600 kg, and at 0.8 kg/l that is a
        // volume of 14500 l.
        massCalculated = qTotal - qRemain + qApu;
        // Without a density there is no volume to compute, and 0 stands in for it
        float volumeCalculated = density == 0f ? 0f : massCalculated / density;
        // In mode 1 the computed volume replaces the stored one, so deltaVolume is 0 and
        // massActual comes back to massCalculated. Otherwise an entered 14000 l at 0.8 gives 11200
        // kg, with deltas of -400 kg and -500 l.
        if (calcMode == 1) volume = volumeCalculated;
        massActual = volume * density;
        deltaMass = massActual - massCalculated;
        deltaVolume = volume - volumeCalculated;
        // -400 over 11600 gives about -3.45 percent; a zero computed mass yields 0 instead of an
        // infinite or NaN result.
        deltaPercent = massCalculated == 0f ? 0f : deltaMass / massCalculated * 100f;
    }

    public void loadQTotal(int value) {
        qTotal = massToKg(value);
    }

    public void loadQRemain(int value) {
        qRemain = massToKg(value);
    }

    public void loadQApu(int value) {
        qApu = massToKg(value);
    }

    public void loadDensity(float value) {
        switch (densityUnits) {
            // 6.676 lb/US gal times 0.45359237, divided by 3.785411784, gives about 0.800 kg/l.
            case 1: density = value * KG_PER_LB / L_PER_US_GAL; break;
            case 2: density = value * KG_PER_LB / L_PER_IMP_GAL; break;
            default: density = value;
        }
    }

    public void loadVolume(int value) {
        switch (volumeUnit) {
            case 1: volume = value * L_PER_US_GAL; break;
            case 2: volume = value * L_PER_IMP_GAL; break;
            default: volume = value;
        }
    }

    /**
     * Takes whole display units only; 12345 lb becomes about 5599.6 kg.
     */
    private float massToKg(int value) {
        return massUnit == 1 ? value * KG_PER_LB : value;
    }

    public float convertKgToLb(float kg) {
        return kg / KG_PER_LB;
    }

    public float convertLtoUSGal(float litres) {
        return litres / L_PER_US_GAL;
    }

    public float convertLtoImpGal(float litres) {
        return litres / L_PER_IMP_GAL;
    }

    /**
     * Inverse of loadDensity: 0.8 kg/l gives about 6.676 lb/US gal here, and about 8.017 lb/imp
     * gal in the next method.
     */
    public float convertKgLtoLbUSgal(float kgl) {
        return kgl / KG_PER_LB * L_PER_US_GAL;
    }

    public float convertKgLtoLbImpGal(float kgl) {
        return kgl / KG_PER_LB * L_PER_IMP_GAL;
    }

    /**
     * The setters store values as given, in kg, litres and kg/l, without the unit conversion the
     * load methods do.
     */
    public float getQTotal() { return qTotal; }
    public void setQTotal(float qTotal) { this.qTotal = qTotal; }
    public float getQRemain() { return qRemain; }
    public void setQRemain(float qRemain) { this.qRemain = qRemain; }
    public float getQApu() { return qApu; }
    public void setQApu(float qApu) { this.qApu = qApu; }
    public float getDensity() { return density; }
    public void setDensity(float density) { this.density = density; }
    public float getVolume() { return volume; }
    public void setVolume(float volume) { this.volume = volume; }
    public int getCalcMode() { return calcMode; }
    public void setCalcMode(int calcMode) { this.calcMode = calcMode; }
    public boolean getSaveFields() { return saveFields; }
    public void setSaveFields(boolean saveFields) { this.saveFields = saveFields; }
    public int getMassUnit() { return massUnit; }
    public void setMassUnit(int massUnit) { this.massUnit = massUnit; }
    public int getVolumeUnit() { return volumeUnit; }
    public void setVolumeUnit(int volumeUnit) { this.volumeUnit = volumeUnit; }
    public int getDensityUnits() { return densityUnits; }
    public void setDensityUnits(int densityUnits) { this.densityUnits = densityUnits; }

    public float getMassCalculated() { return massCalculated; }
    public float getMassActual() { return massActual; }
    public float getDeltaMass() { return deltaMass; }
    public float getDeltaVolume() { return deltaVolume; }
    public float getDeltaPercent() { return deltaPercent; }
}
