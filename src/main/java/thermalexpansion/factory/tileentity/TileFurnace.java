package thermalexpansion.factory.tileentity;

import unnamed.any;

/** The furnace's tile entity, with the machine's settings. */
public class TileFurnace extends any {

    /**
     * Static, so every furnace shares it; a change reaches all.
     */
    public static MachineConfig furnaceConfig = new MachineConfig(400);
}
