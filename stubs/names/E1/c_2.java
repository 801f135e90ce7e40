// Names play-core's internal package-name holder (the second part of its AppUpdateManager implementation).
package E1;

public class c_2 {
}
