/*
 * Turns results from the home screen's flows into on-screen content: variant 0 fills the hadith
 * card and any other variant fills the verse card, and each then wires a share button to what it
 * shows. emit only casts the emitted item to Result and hands it to invoke, which reads the
 * fragment's binding and view model. A null result is treated as still loading, and a value that
 * unwraps to a Throwable is logged as a fetch error. In both cases no views change.
 */
package app.surahs;

import com.selronor.digitalcompass.presentation.fragment.home.HomeViewModelJobs;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.util.Log;
import android.widget.ImageView;

import app.binding.FragmentHomeBinding;
import app.share.ShareClickListener;
import app.text.TextFormatter;
import app.util.AppHelpers;

import com.selronor.digitalcompass.R;
import com.selronor.digitalcompass.domain.model.hadith.Hadith;
import com.selronor.digitalcompass.domain.model.verse.Translation;
import com.selronor.digitalcompass.domain.model.verse.Verse;
import com.selronor.digitalcompass.domain.model.verse.VerseResponse;
import com.selronor.digitalcompass.presentation.fragment.home.HomeFragment;
import com.selronor.digitalcompass.presentation.fragment.home.HomeViewModel;

import java.util.Map;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class HadithVerseResultHandler implements FlowCollector {
    /**
     * Selects hadith handling (0) or verse handling (anything else) inside invoke; emit's two
     * branches do the same thing.
     */
    public final int variant;
    public final HomeFragment fragment;

    public HadithVerseResultHandler(HomeFragment homeFragment, int variant) {
        this.variant = variant;
        this.fragment = homeFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                invoke((Result) obj);
                return Unit.INSTANCE;
            default:
                invoke((Result) obj);
                return Unit.INSTANCE;
        }
    }

    public final Unit invoke(Result result) {
        HomeFragment homeFragment = this.fragment;
        switch (this.variant) {
            case 0: {
                if (result == null) {
                    Log.d("HomeFragment:", "Loading...");
                    return Unit.INSTANCE;
                }
                // valueOrError unwraps the Result. The branch below tells a failure from a success
                // only by whether the unwrapped value is a Throwable.
                Object value = HomeViewModelJobs.valueOrError(result);
                if (value instanceof Throwable) {
                    Throwable error = (Throwable) value;
                    Log.d("HomeFragment", "Error fetching hadith: " + (error != null ? error.getMessage() : null));
                    return Unit.INSTANCE;
                }
                Hadith hadith = (Hadith) value;
                Log.d("HomeFragment:", "hadith= " + hadith);
                // A successful but null hadith leaves the card and its share button as they were.
                if (hadith != null) {
                    String hadithArabic = hadith.getHadithArabic();
                    String hadithEnglish = hadith.getHadithEnglish();
                    String hadithUrdu = hadith.getHadithUrdu();
                    String bookName = hadith.getBook().getBookName();
                    String chapterEnglish = hadith.getChapter().getChapterEnglish();
                    String hadithNumber = hadith.getHadithNumber();
                    FragmentHomeBinding binding = homeFragment.binding;
                    // The binding exists only while the view does. If it is null, this throws
                    // UninitializedPropertyAccessException instead of updating views.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.hadithBookText.setText(bookName);
                    binding.hadithArabicText.setText(hadithArabic);
                    binding.hadithEnglishText.setText(hadithEnglish);
                    binding.hadithUrduText.setText(hadithUrdu);
                    // The chapter and number go through string resources that take one format
                    // argument each, so their labels come from resources while the other texts are
                    // shown raw.
                    String chapterLabel = homeFragment.getResources().getString(R.string.chapter, new Object[]{chapterEnglish});
                    binding.hadithChapterText.setText(chapterLabel);
                    String numberLabel = homeFragment.getResources().getString(R.string.hadith_no, new Object[]{hadithNumber});
                    binding.hadithNumberText.setText(numberLabel);
                    ImageView shareHadith = binding.shareHadith;
                    Intrinsics.checkNotNullExpressionValue(shareHadith, "shareHadith");
                    // The listener captures these exact strings, so it shares the hadith as it was
                    // shown at this moment.
                    AppHelpers.setOnClick(shareHadith,
                            new HadithShareClickListener(homeFragment, bookName, hadithArabic, hadithEnglish, hadithUrdu,
                            chapterEnglish, hadithNumber));
                }
                return Unit.INSTANCE;
            }
            default: {
                if (result == null) {
                    Log.d("HomeFragment:", "Loading...");
                    return Unit.INSTANCE;
                }
                Object value = HomeViewModelJobs.valueOrError(result);
                if (value instanceof Throwable) {
                    Throwable error = (Throwable) value;
                    Log.d("HomeFragment:", "Error fetching verse: " + (error != null ? error.getMessage() : null));
                    return Unit.INSTANCE;
                }
                // A null response, or a response without a verse, ends here silently after the
                // loading and error checks.
                VerseResponse response = (VerseResponse) value;
                Verse verse = response != null ? response.getVerse() : null;
                if (verse == null) {
                    return Unit.INSTANCE;
                }
                Log.d("HomeFragment:", "success: " + verse);
                String textArabic = verse.getTextArabic();

                // Translation resource 95 holds the English text.
                Translation englishTranslation = null;
                // Scans the translations in order and keeps the first one whose resource id
                // matches; later duplicates are ignored.
                for (Object item : (Iterable<?>) verse.getTranslations()) {
                    if (((Translation) item).getResourceId() == 95) {
                        englishTranslation = (Translation) item;
                        break;
                    }
                }
                String englishSource;
                String englishText;
                // Falls back to the placeholder in three cases: no matching translation, a
                // translation with null text, or a formatter result of null.
                if (englishTranslation == null || (englishSource = englishTranslation.getText()) == null
                        || (englishText = TextFormatter.format(englishSource)) == null) {
                    englishText = "No English translation";
                }

                // Translation resource 97 holds the Urdu text.
                Translation urduTranslation = null;
                for (Object item : (Iterable<?>) verse.getTranslations()) {
                    if (((Translation) item).getResourceId() == 97) {
                        urduTranslation = (Translation) item;
                        break;
                    }
                }
                String urduSource;
                String urduText;
                // Uses the same three-way fallback as the English text, with the Urdu placeholder.
                if (urduTranslation == null || (urduSource = urduTranslation.getText()) == null
                        || (urduText = TextFormatter.format(urduSource)) == null) {
                    urduText = "No Urdu translation";
                }

                int initialState = HomeFragment.INITIAL_STATE;
                HomeViewModel model = homeFragment.getViewModel();
                String verseKey = verse.getVerseKey();
                Intrinsics.checkNotNullParameter(verseKey, "verseKey");
                // Reads the view model's current map from surah number to name. A number the map
                // lacks yields Unknown Surah in the title.
                Map surahNames = (Map) model.surahNames.getValue();
                // Takes the text before the first colon of the verse key, for example 2 from
                // 2:255. A key without a colon is used whole.
                String surahPart = (String) StringsKt.split(verseKey, new String[]{":"}, false, 0).get(0);
                Intrinsics.checkNotNullParameter(surahPart, "<this>");
                AppHelpers.checkRadix(10);

                // Parses the surah number before ':' like String.toIntOrNull(), leaving null when invalid.
                Integer surahNumber = null;
                int length = surahPart.length();
                parse:
                if (length != 0) {
                    char firstChar = surahPart.charAt(0);
                    int index;
                    boolean negative;
                    int limit;
                    if (firstChar < '0') {
                        if (length == 1) {
                            break parse;
                        }
                        index = 1;
                        if (firstChar == '-') {
                            negative = true;
                            limit = Integer.MIN_VALUE;
                        } else if (firstChar == '+') {
                            negative = false;
                            limit = -Integer.MAX_VALUE;
                        } else {
                            break parse;
                        }
                    } else {
                        index = 0;
                        negative = false;
                        limit = -Integer.MAX_VALUE;
                    }
                    // Digits are accumulated as a negative number so that the most negative int
                    // can be reached without overflow. For 12, parsed goes 0, -1, -10, -12, and
                    // then the sign flip gives 12.
                    int parsed = 0;
                    // Starts at a fixed bound. The first time parsed falls below it, the bound is
                    // swapped once for limit / 10, and falling below that means multiplying by 10
                    // would overflow.
                    int limitBeforeMultiply = -59652323;
                    for (; index < length; index++) {
                        int digit = Character.digit((int) surahPart.charAt(index), 10);
                        if (digit < 0) {
                            break parse;
                        }
                        if (parsed < limitBeforeMultiply) {
                            if (limitBeforeMultiply != -59652323) {
                                break parse;
                            }
                            limitBeforeMultiply = limit / 10;
                            if (parsed < limitBeforeMultiply) {
                                break parse;
                            }
                        }
                        parsed *= 10;
                        // Checks that subtracting this digit keeps the result at or above limit
                        // before doing it.
                        if (parsed < limit + digit) {
                            break parse;
                        }
                        parsed -= digit;
                    }
                    // Without a minus sign, the negative accumulator is flipped back to positive;
                    // with one, it already holds the right value.
                    surahNumber = negative ? parsed : -parsed;
                }

                String surahName = (String) surahNames.get(surahNumber);
                // Builds the title as the surah name, or Unknown Surah, directly followed by the
                // verse key in brackets with no space, for example a name then [2:255].
                String title = (surahName == null ? "Unknown Surah" : surahName) + "[" + verseKey + "]";
                FragmentHomeBinding binding = homeFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.verseTitleText.setText(title);
                binding.verseArabicText.setText(textArabic);
                binding.verseEnglishText.setText(englishText);
                binding.verseUrduText.setText(urduText);
                ImageView shareVerse = binding.shareVerse;
                Intrinsics.checkNotNullExpressionValue(shareVerse, "shareVerse");
                // The verse share button gets the same strings shown on screen, including any
                // placeholder text.
                AppHelpers.setOnClick(shareVerse, new ShareClickListener(homeFragment, textArabic, englishText, urduText, title, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
