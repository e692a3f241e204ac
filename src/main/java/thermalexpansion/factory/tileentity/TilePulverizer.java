package thermalexpansion.factory.tileentity;

import unnamed.any;

/** The pulverizer's tile entity, with the machine's settings. */
public class TilePulverizer extends any {

    /**
     * Static: one config for every pulverizer; changing it changes all.
     */
    public static MachineConfig pulverizerConfig = new MachineConfig(400);
}
