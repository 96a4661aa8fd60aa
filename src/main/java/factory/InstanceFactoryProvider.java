package factory;

/** The argument of AppUtils(InstanceFactoryProvider). */
public interface InstanceFactoryProvider {
}
