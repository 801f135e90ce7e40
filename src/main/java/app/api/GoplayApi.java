package app.api;

import api.BackendApi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * The app backend's API (api.BackendApi: notifications, acknowledgements, ticker) as the activities'
 * injector names it. of() hands every call on to the BackendApi the graph built.
 */
public interface GoplayApi extends BackendApi {
    static GoplayApi of(BackendApi api) {
        if (api instanceof GoplayApi) {
            return (GoplayApi) api;
        }
        return (GoplayApi) Proxy.newProxyInstance(GoplayApi.class.getClassLoader(), new Class<?>[] {GoplayApi.class},
                (proxy, method, args) -> {
                    try {
                        return method.invoke(api, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
