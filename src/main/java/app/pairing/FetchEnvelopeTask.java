/*
 * Coroutine body that makes one pairing API call and returns the data field from the JSON envelope
 * in the reply. invoke creates a fresh copy bound to the given continuation and runs
 * invokeSuspend. That step builds the request from the path, method and optional body, then
 * executes it on PairingClient's OkHttp client. Each failure maps to a pairing exception: I/O
 * errors become NetworkUnreachableException, unsuccessful codes go through
 * PairingClient.toPairingError, unreadable JSON becomes UnexpectedResponseException, and an
 * envelope lacking success or data becomes ServerErrorException. The HTTP call is synchronous and
 * blocks the running thread; the body has no suspension points.
 */
package app.pairing;

import com.synolix.nnland.ui.pairing.Envelope;

import com.squareup.moshi.JsonAdapter;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

public final class FetchEnvelopeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JsonAdapter envelopeAdapter;
    public final PairingClient client;
    public final String httpMethod;
    public final String path;
    public final String requestBody;

    public FetchEnvelopeTask(String str, String str2, String str3, PairingClient pairingClient, JsonAdapter jsonAdapter, Continuation continuation) {
        super(2, continuation);
        this.path = str;
        this.httpMethod = str2;
        this.requestBody = str3;
        this.client = pairingClient;
        this.envelopeAdapter = jsonAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast only to fit create's signature; the scope itself is never
        // used.
        return ((FetchEnvelopeTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchEnvelopeTask(this.path, this.httpMethod, this.requestBody, this.client, this.envelopeAdapter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PairingClient pairingClient = this.client;
        try {
            ResultKt.throwOnFailure(obj);
            String str2 = "https://api.example/" + this.path;
            HttpUrl url = HttpUrl.get(str2);
            Request.Builder historyBinding = new Request.Builder().url(url);
            historyBinding.header("Accept", "application/json");
            // Only the exact string "POST" sends a body; any other method, including "post", goes
            // out as GET.
            if (this.httpMethod.equals("POST")) {
                String str3 = this.requestBody;
                if (str3 == null) {
                    // A null body is sent as an empty JSON object.
                    str3 = "{}";
                }
                historyBinding.method("POST", RequestBody.create(str3, PairingClient.MEDIA_TYPE_JSON));
            } else {
                historyBinding.method("GET", null);
            }
            Response execute;
            try {
                execute = pairingClient.getOkHttp().newCall(historyBinding.build()).execute();
            } catch (IOException unused) {
                // Any IOException from the call, such as a failed connection or a timeout, becomes
                // the shared NetworkUnreachableException instance.
                throw NetworkUnreachableException.INSTANCE;
            }
            JsonAdapter jsonAdapter = this.envelopeAdapter;
            Object data;
            try {
                ResponseBody responseBody = execute.body();
                // The whole body is read before the status is checked, so error replies can pass
                // their text to toPairingError; a missing body reads as an empty string.
                String string = responseBody != null ? responseBody.string() : null;
                if (string == null) {
                    string = "";
                }
                if (!execute.isSuccessful()) {
                    throw PairingClient.toPairingError(pairingClient, execute.code(), string);
                }
                Envelope envelope;
                try {
                    // Every parse failure maps to UnexpectedResponseException; a body of literal
                    // null parses to a null envelope, which the next check handles.
                    envelope = (Envelope) jsonAdapter.fromJson(string);
                } catch (Throwable unused) {
                    throw UnexpectedResponseException.INSTANCE;
                }
                if (envelope == null) {
                    throw UnexpectedResponseException.INSTANCE;
                }
                // A success flag with null data also counts as an error. The message uses message
                // first, then error, then an empty string.
                if (!envelope.getSuccess() || (data = envelope.getData()) == null) {
                    String str = "";
                    String str4 = envelope.getMessage();
                    if (str4 == null) {
                        String str5 = envelope.getError();
                        if (str5 != null) {
                            str = str5;
                        }
                    } else {
                        str = str4;
                    }
                    throw new ServerErrorException(str);
                }
            } catch (Throwable th) {
                // Close the response before rethrowing
                try {
                    // Rethrowing inside try with closeFinally in finally closes the response on
                    // every error path and attaches any close failure to th as suppressed.
                    throw th;
                } finally {
                    CloseableKt.closeFinally(execute, th);
                }
            }
            // On success the response is closed here, after data has been taken from the parsed
            // envelope.
            execute.close();
            return data;
        } catch (Throwable th3) {
            // Every failure, including the mapped ones above, passes through unchanged as an
            // unchecked throw.
            throw sneakyThrow(th3);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so any Throwable is thrown as it is; the return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
