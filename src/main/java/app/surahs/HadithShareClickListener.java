/*
 * Builds a share action for one hadith. On click it plays the click animation on the tapped view,
 * composes a formatted text block from the six strings captured at construction, and opens the
 * system chooser for a plain-text send. The strings are fixed when the listener is created, so a
 * later hadith needs a new listener.
 */
package app.surahs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.selronor.digitalcompass.R;
import com.selronor.digitalcompass.presentation.fragment.home.HomeFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class HadithShareClickListener extends Lambda implements Function1 {
    public final HomeFragment fragment;
    public final String bookName;
    public final String hadithArabic;
    public final String hadithEnglish;
    public final String hadithUrdu;
    public final String chapterEnglish;
    public final String hadithNumber;

    public HadithShareClickListener(HomeFragment homeFragment, String bookName, String hadithArabic, String hadithEnglish, String hadithUrdu, String chapterEnglish, String hadithNumber) {
        super(1);
        this.fragment = homeFragment;
        this.bookName = bookName;
        this.hadithArabic = hadithArabic;
        this.hadithEnglish = hadithEnglish;
        this.hadithUrdu = hadithUrdu;
        this.chapterEnglish = chapterEnglish;
        this.hadithNumber = hadithNumber;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        Fragment hostFragment = this.fragment;
        // requireContext throws if the fragment is no longer attached, so a click after detach
        // fails here before any share happens.
        view.startAnimation(AnimationUtils.loadAnimation(hostFragment.requireContext(), R.anim.click_anim));
        // trimIndent strips the shared leading indentation and the blank first and last lines,
        // leaving sections such as Book, Arabic and the translations separated by blank lines. A
        // null field is inserted as the text null.
        String shareText = StringsKt.trimIndent("\n        📜 *Hadith Details* 📜\n        \n        🕋 *Book:* " + this.bookName + "\n        \n        🕌 *Arabic:* \n        " + this.hadithArabic + "\n        \n        🌍 *English Translation:* \n        " + this.hadithEnglish + "\n        \n        🇵🇰 *Urdu Translation:* \n        " + this.hadithUrdu + "\n        \n        *Chapter:* " + this.chapterEnglish + "\n        \n        *Hadith No:* " + this.hadithNumber + "\n        \n        🔗 Read more: https://link.example/hadith\n    ");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", shareText);
        hostFragment.requireContext().startActivity(Intent.createChooser(intent, "Share Hadith via"));
        return Unit.INSTANCE;
    }
}
