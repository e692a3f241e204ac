package thermalexpansion.factory.tileentity;

import unnamed.any;

/** The transposer's tile entity, with the machine's settings. */
public class TileTransposer extends any {

    /**
     * Static, so every transposer shares it; a change reaches all.
     */
    public static MachineConfig transposerConfig = new MachineConfig(400);
}
