package common.util.state;

/**
 * A state in a lifecycle, with its code.
 */
public interface LifecycleState {

    Integer getValue();
}
