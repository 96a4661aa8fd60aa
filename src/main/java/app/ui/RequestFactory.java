package app.ui;

import app.device.BatteryUtils;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Five shared instances, told apart only by kind.
 */
public final class RequestFactory implements SingleTransformer {
    public static final RequestFactory FACTORY_0 = new RequestFactory(0);
    public static final RequestFactory FACTORY_1 = new RequestFactory(1);
    public static final RequestFactory FACTORY_2 = new RequestFactory(2);
    public static final RequestFactory FACTORY_3 = new RequestFactory(3);
    public static final RequestFactory FACTORY_4 = new RequestFactory(4);
    public final int kind;

    public RequestFactory(int i) {
        this.kind = i;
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
            default:
                return BatteryUtils.applySchedulers(emitter);
        }
    }
}
