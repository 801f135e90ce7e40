// Names com.google.android.gms.tasks.OnSuccessListener.
package tasks;

public interface SuccessListener extends com.google.android.gms.tasks.OnSuccessListener<Object> {
}
