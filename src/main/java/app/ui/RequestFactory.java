package app.ui;

import app.tools.BatteryUtils;

/**
 * Five shared instances, told apart only by kind.
 */
public final class RequestFactory implements j3.b0_2 {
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
    public final j3.a0_2 a(j3.w_2 emitter) {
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
