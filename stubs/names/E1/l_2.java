// Names play-core's internal app-update service binding (the first part of its AppUpdateManager implementation).
package E1;

public class l_2 {
}
