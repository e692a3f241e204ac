package thermalexpansion.factory.tileentity;

import unnamed.any;

/** The crucible's tile entity, with the machine's settings. */
public class TileCrucible extends any {

    /**
     * Static: one config shared by every crucible; changing maxEnergy affects all.
     */
    public static MachineConfig crucibleConfig = new MachineConfig(400);
}
