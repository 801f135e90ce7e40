// Names kotlin.NoWhenBranchMatchedException (the int argument is the shrinker's unused constructor marker).
package F1;

public class s_2 extends kotlin.NoWhenBranchMatchedException {
    public s_2(int marker) {
        super();
    }
}
