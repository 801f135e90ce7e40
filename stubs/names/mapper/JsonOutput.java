// Names com.squareup.moshi.JsonWriter (whose constructor is not public: the code only compares class tokens).
package mapper;

public final class JsonOutput {
    private JsonOutput() {}
}
