package codechicken.nei.api;

/** Stand-in for NEI's plug-in entry: NEI calls loadConfig() on each NEI*Config class it finds. */
public interface IConfigureNEI {

    void loadConfig();
}
