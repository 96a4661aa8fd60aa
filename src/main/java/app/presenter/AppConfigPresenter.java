/*
 * Runs the splash screen's startup requests: global configuration, a list of app names to
 * uninstall, ad order and device registration. Each is a Retrofit call against the same base URL,
 * subscribed on the IO scheduler and observed on the Android main thread. Every subscription goes
 * into the shared disposables set, so onDestroy cancels whichever requests are still pending. A
 * successful config result is written key by key into PreferenceStore before the view is told, and
 * the uninstall list goes to CacheManager. Failures are only passed to
 * RequestHelper.reportLoadFailure with an endpoint label.
 */
package app.presenter;

import mvp.BasePresenter;
import contract.SplashContract;
import contract.SplashView;

import com.garsatra.books.bean.GlobalConfigBean;
import com.garsatra.books.bean.GlobalConfigData;
import com.garsatra.books.bean.GlobalShareInfo;
import com.garsatra.books.bean.RemoveAppData;
import com.garsatra.books.bean.ads.AdsRoot;
import com.garsatra.books.data.RegisterInfo;
import com.garsatra.books.DDApplication;

import app.api.BookApi;
import app.network.AppService;
import app.network.BookService;
import app.network.RequestHelper;
import app.util.DeviceInfo;
import app.util.LanguageUtils;
import app.util.PreferenceStore;
import app.util.CacheManager;
import app.rx.ApiObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class AppConfigPresenter extends BasePresenter<SplashView> implements SplashContract {
    /**
     * Holds the subscription of every request this presenter starts. Once it is disposed, RxJava
     * disposes any subscription added later at once, so a call made after onDestroy is cancelled
     * as soon as it subscribes.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void loadGlobalConfig() {
        // The request carries the platform, store channel, package name, app version code and
        // name, and the current language. A response slower than 180 seconds ends in onError with
        // a timeout.
        new BookApi()
                .getRetrofit("https://api.reader.example")
                .create(AppService.class)
                .fetchGlobalConfig("android", "store-google", "com.example.reader", DeviceInfo.getVersionCode(), DeviceInfo.getVersionName(), LanguageUtils.language)
                .timeout(180, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<GlobalConfigData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding each subscription as it starts is what lets onDestroy cancel it.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(GlobalConfigData result) {
                        GlobalConfigBean data = result.data;
                        // Nothing is stored unless both the data block and its app_info are
                        // present. The view is still called below with the raw result either way,
                        // so onConfigLoaded can receive a config that carried no data.
                        if (data != null && data.app_info != null) {
                            PreferenceStore store = PreferenceStore.getInstance();
                            store.editor.putString("key_baidu_zip_url", data.tts_res);
                            store.editor.commit();
                            if (result.data.app_info != null) {
                                // The whole app_info object is stored as one JSON string under
                                // APP_SYNC, so code reading it back has to parse it with Gson into
                                // the same type.
                                String appSync = new com.google.gson.Gson().toJson(result.data.app_info);
                                store = PreferenceStore.getInstance();
                                store.editor.putString("APP_SYNC", appSync);
                                store.editor.commit();
                                // 是否显示google商店
                                store = PreferenceStore.getInstance();
                                store.editor.putBoolean("SWITCH_GP", result.data.praise_show);
                                store.editor.commit();
                                store = PreferenceStore.getInstance();
                                store.editor.putString("key_baidu_appid", result.data.app_info.tts_appid);
                                store.editor.commit();
                                store = PreferenceStore.getInstance();
                                store.editor.putString("key_baidu_appkey", result.data.app_info.tts_appkey);
                                store.editor.commit();
                                store = PreferenceStore.getInstance();
                                store.editor.putString("key_baidu_appsecret", result.data.app_info.tts_secret);
                                store.editor.commit();
                                store = PreferenceStore.getInstance();
                                // The update version code, description, URL and package name are
                                // stored as delivered, with no comparison against the installed
                                // version here.
                                store.editor.putInt("key_update_version_code", result.data.app_info.up_vc);
                                store.editor.commit();
                                store = PreferenceStore.getInstance();
                                store.editor.putString("key_update_desc", result.data.app_info.up_info);
                                store.editor.commit();
                                store = PreferenceStore.getInstance();
                                store.editor.putString("key_update_url", result.data.app_info.up_url);
                                store.editor.commit();
                                store = PreferenceStore.getInstance();
                                store.editor.putString("key_gp_pkg_name", result.data.app_info.up_appname);
                                store.editor.commit();
                                store = PreferenceStore.getInstance();
                                store.editor.putInt("key_centera_page_config", result.data.read_ad_page);
                                store.editor.commit();
                                GlobalShareInfo shareInfo = result.data.share_info;
                                // Share settings are written only when share_info is present; when
                                // it is missing, the share text and URL saved earlier stay as they
                                // were.
                                if (shareInfo != null) {
                                    store = PreferenceStore.getInstance();
                                    store.editor.putString("key_share_desc", shareInfo.text);
                                    store.editor.commit();
                                    // Type 0 builds a store listing link whose id parameter is
                                    // shareInfo.name. In the format string %% becomes a literal
                                    // percent, so the referrer parameter reads
                                    // utm_source%3Dgoogle, the encoded form of utm_source=google.
                                    // Any other type stores shareInfo.url unchanged.
                                    if (shareInfo.type == 0) {
                                        String url = String.format("https://play.google.com/store/apps/details?id=%s&referrer=utm_source%%3D%s",
                                                shareInfo.name, "google");
                                        store = PreferenceStore.getInstance();
                                        store.editor.putString("key_share_url", url);
                                        store.editor.commit();
                                    } else {
                                        store = PreferenceStore.getInstance();
                                        store.editor.putString("key_share_url", shareInfo.url);
                                        store.editor.commit();
                                    }
                                }
                            }
                        }
                        view.onConfigLoaded(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only reported; onConfigLoaded is not called when this
                        // request fails.
                        RequestHelper.reportLoadFailure(e, new StringBuilder("https://api.reader.example/pub/global-test="), "server_load_fail", "err");
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposing cancels every in-flight request, so none of their callbacks reach the view
        // after the screen is gone. The set cannot take new subscriptions afterwards.
        disposables.dispose();
    }

    @Override
    public void loadUninstallAppList() {
        new BookApi().getRetrofit("https://api.reader.example")
                .create(BookService.class)
                .fetchPubConfig("del-appname", "android", "store-google", "com.example.reader")
                .timeout(180, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<RemoveAppData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RemoveAppData result) {
                        // The whole response is kept under uninstall_app_list in CacheManager for
                        // later reads, and nothing is passed to the view.
                        CacheManager.getInstance(DDApplication.instance).put("uninstall_app_list", result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        RequestHelper.reportLoadFailure(e, new StringBuilder("https://api.reader.example/pub/config="), "server_load_fail", "err");
                    }
                });
    }

    @Override
    public void loadAdOrder() {
        new BookApi().getRetrofit("https://api.reader.example")
                .create(BookService.class)
                .fetchAds("ad-order")
                .timeout(180, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<AdsRoot>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(AdsRoot result) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        RequestHelper.reportLoadFailure(e, new StringBuilder("https://api.reader.example/pub/global-test="), "server_load_fail", "err");
                    }
                });
    }

    @Override
    public void registerDevice() {

        // Registration sends the device UUID, the current language and the default time zone ID,
        // such as Europe/Berlin, as the area value.
        String did = DeviceInfo.getDeviceUuid();
        String lan = LanguageUtils.language;
        String area = TimeZone.getDefault().getID();

        new BookApi()
                .getRetrofit("https://api.reader.example")
                .create(AppService.class)
                .registerDevice(did, "android",
                        lan, area,
                        "token", "com.example.reader")
                .timeout(180, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<RegisterInfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RegisterInfo result) {
                        // onStartDone is called only after a successful registration; onError
                        // below reports the failure and does not call it.
                        view.onStartDone();
                    }

                    @Override
                    public void onError(Throwable e) {
                        RequestHelper.reportLoadFailure(e, new StringBuilder("https://api.reader.example/dev/regist="), "server_load_fail", "err");
                    }
                });
    }
}
