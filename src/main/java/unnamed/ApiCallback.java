package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import qcom.common.QApiResult;

/**
 * Turns an API answer into the caller's data. Callers subclass it anonymously
 * ({@code new ApiCallback<QApiResult<Foo>, Foo>(cb) {}}) so the data type can be read from the
 * subclass; without that, it is read from the ApiCallback2 subclass. A String data type gets the
 * whole answer text.
 */
public class ApiCallback<R extends QApiResult<T>, T> {
    private static final Gson GSON = new Gson();

    private final ApiCallback2<T> callback;

    public ApiCallback(ApiCallback2<T> callback) {
        this.callback = callback;
    }

    ApiCallback2<T> getCallback() {
        return callback;
    }

    /**
     * Parses the answer; a code other than success becomes an ApiException with that code.
     */
    @SuppressWarnings("unchecked")
    T parse(String body) throws ApiException {
        Type dataType = dataType();
        if (dataType == String.class) {
            return (T) body;
        }
        QApiResult<T> result;
        try {
            result = GSON.fromJson(body, TypeToken.getParameterized(QApiResult.class, dataType).getType());
        } catch (JsonParseException e) {
            throw new ApiException(ApiException.PARSE_ERROR, "parse error: " + e.getMessage(), e);
        }
        if (result == null) {
            throw new ApiException(ApiException.PARSE_ERROR, "empty answer");
        }
        if (!result.isOk()) {
            throw new ApiException(result.getCode(), result.getMessage());
        }
        return result.getData();
    }

    private Type dataType() {
        Type own = typeArgument(getClass(), ApiCallback.class, 1);
        if (own != null) {
            return own;
        }
        Type fromCallback = callback == null ? null : typeArgument(callback.getClass(), ApiCallback2.class, 0);
        return fromCallback != null ? fromCallback : Object.class;
    }

    private static Type typeArgument(Class<?> cls, Class<?> base, int index) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == base) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[index];
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : null;
            }
        }
        return null;
    }
}
