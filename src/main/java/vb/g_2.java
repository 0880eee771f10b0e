package vb;

import cc.r;
import cc.s_2;

public abstract class g_2 extends c_2 implements cc.g_2 {
    /**
     * Fixed at construction and returned unchanged by d().
     */
    public final int G;

    public g_2(int i, tb.d_2 completion) {
        super(completion);
        G = i;
    }

    @Override
    public final int d() {
        return G;
    }

    @Override
    public final String toString() {
        String result;
        // When D is null, the lambda-style rendering is used instead of the inherited text.
        if (D == null) {
            r.a.getClass();
            result = s_2.a(this);
            a9.a_2.f(result, "renderLambdaToString(...)");
        } else {
            result = super.toString();
        }
        return result;
    }
}
