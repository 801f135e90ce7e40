// Names com.squareup.moshi.JsonReader (whose constructor is not public: the code only compares class tokens).
package mapper;

public final class JsonInput {
    private JsonInput() {}
}
