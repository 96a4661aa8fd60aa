/*
 * Adapts a Single by handing it to BatteryUtils.applySchedulers and returning what that gives
 * back. apply uses raw types, so callers get an unchecked SingleSource.
 */
package app.ui;

import app.device.BatteryUtils;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Five shared instances, told apart only by kind.
 */
public final class SchedulersTransformer implements SingleTransformer {
    public static final SchedulersTransformer TRANSFORMER_0 = new SchedulersTransformer(0);
    public static final SchedulersTransformer TRANSFORMER_1 = new SchedulersTransformer(1);
    public static final SchedulersTransformer TRANSFORMER_2 = new SchedulersTransformer(2);
    public static final SchedulersTransformer TRANSFORMER_3 = new SchedulersTransformer(3);
    public static final SchedulersTransformer TRANSFORMER_4 = new SchedulersTransformer(4);
    public final int kind;

    /**
     * The constructor is public, so kinds outside 0 to 4 can be built, and apply sends them to the
     * default branch.
     */
    public SchedulersTransformer(int kind) {
        this.kind = kind;
    }

    /**
     * Every kind returns BatteryUtils.applySchedulers(emitter), so the result does not depend on
     * kind.
     */
    public final SingleSource apply(Single emitter) {
        switch (this.kind) {
            case 0:
                return BatteryUtils.applySchedulers(emitter);
            case 1:
                return BatteryUtils.applySchedulers(emitter);
            case 2:
                return BatteryUtils.applySchedulers(emitter);
            case 3:
                return BatteryUtils.applySchedulers(emitter);
            // Kind 4 has no case of its own and reaches this default, as does any other unlisted
            // kind.
            default:
                return BatteryUtils.applySchedulers(emitter);
        }
    }
}
