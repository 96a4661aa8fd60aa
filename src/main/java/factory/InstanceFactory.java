package factory;

/** Creates the map instances its users need. */
public interface InstanceFactory {
    Object newMap();
}
