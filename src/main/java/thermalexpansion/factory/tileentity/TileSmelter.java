package thermalexpansion.factory.tileentity;

import unnamed.any;

/** The smelter's tile entity, with the machine's settings. */
public class TileSmelter extends any {

    /**
     * Static: one config for every smelter; changing it changes all.
     */
    public static MachineConfig smelterConfig = new MachineConfig(400);
}
