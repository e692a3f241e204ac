package thermalexpansion.factory.tileentity;

/** A machine's settings: the energy it stores at the most, in MJ. */
public class MachineConfig {

    /**
     * Public and mutable; a change is seen by every holder of this object.
     */
    public int maxEnergy;

    public MachineConfig(int maxEnergy) {

        this.maxEnergy = maxEnergy;
    }
}
