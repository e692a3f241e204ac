package thermalexpansion.factory.tileentity;

import unnamed.any;

/** The sawmill's tile entity, with the machine's settings. */
public class TileSawmill extends any {

    /**
     * Static, so every sawmill shares it; a change reaches all.
     */
    public static MachineConfig sawmillConfig = new MachineConfig(400);
}
