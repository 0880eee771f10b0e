/*
 * A suspend lambda in the Kotlin runtime's own form. create makes a copy bound to a new
 * continuation, invoke builds that copy and runs its body, and invokeSuspend opens the language
 * screen from the fragment it holds. The body never suspends, so it returns Unit at once.
 */
package app.surahs;

import android.content.Intent;

import com.selronor.digitalcompass.presentation.fragment.home.HomeFragment;
import com.selronor.digitalcompass.presentation.locale.LocaleActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body of the drawer's first item (Language): opens the language screen from the home
 * screen, on the main thread.
 */
public final class HomeMenuTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public HomeMenuTask(HomeFragment homeFragment, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation);
        fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HomeMenuTask(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HomeMenuTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        // requireContext throws when the fragment is no longer attached at the moment this runs.
        fragment.startActivity(new Intent(fragment.requireContext(), LocaleActivity.class));
        return Unit.INSTANCE;
    }
}
