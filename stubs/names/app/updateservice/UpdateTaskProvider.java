// Names Play Core's bound connection to the Play Store update service (app-update's internal service client); getHandler() = the handler its calls run on.
package app.updateservice;

public interface UpdateTaskProvider {
    android.os.Handler getHandler();
}
