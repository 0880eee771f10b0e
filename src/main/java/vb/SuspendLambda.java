package vb;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class SuspendLambda extends c_2 implements FunctionBase {
    /**
     * Fixed at construction and returned unchanged by getArity().
     */
    public final int G;

    public SuspendLambda(int i, kotlin.coroutines.Continuation completion) {
        super(completion);
        G = i;
    }

    @Override
    public final int getArity() {
        return G;
    }

    @Override
    public final String toString() {
        String result;
        // When there is no completion, the lambda-style rendering is used instead of the inherited text.
        if (getCompletion() == null) {
            result = Reflection.renderLambdaToString(this);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "renderLambdaToString(...)");
        } else {
            result = super.toString();
        }
        return result;
    }
}
