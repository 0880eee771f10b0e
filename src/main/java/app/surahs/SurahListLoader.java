/*
 * Runs as a Kotlin coroutine lambda of two arguments. A caller invokes it with a scope and a
 * continuation, invoke builds a fresh copy through create, and that copy runs invokeSuspend once
 * with Unit. invokeSuspend never suspends, so one call builds the number-to-name map and hands it
 * to the view model's surahNames holder before returning Unit. The only state is the view model
 * reference, which every copy made by create shares.
 */
package app.surahs;

import kotlin.ResultKt;
import kotlin.collections.MapsKt;

import com.selronor.digitalcompass.presentation.fragment.home.HomeViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that publishes the names of all 114 surahs, keyed by their
 * number, to the home view model.
 */
public final class SurahListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every copy made by create shares this reference, so all of them write to the same view
     * model.
     */
    public final HomeViewModel viewModel;

    public SurahListLoader(HomeViewModel model, Continuation continuation) {
        // Arity 2 matches invoke, which takes the scope and the continuation. The continuation is
        // kept as the completion that the base class resumes when the body finishes.
        super(2, continuation);
        viewModel = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument, the scope, is ignored because the body never reads a receiver. Only
        // the view model carries over into the new instance.
        return new SurahListLoader(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call gets a new instance, so the lambda can be invoked more than once without runs
        // sharing coroutine state.
        SurahListLoader loader = (SurahListLoader) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Unit is passed as a successful result. Because invokeSuspend never returns a suspension
        // marker, its return value can be dropped and Unit returned directly.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failed result, so a failure passed in never
        // reaches the map building or the view model.
        ResultKt.throwOnFailure(result);
        // Keys are boxed Integers from 1 to 114 in ascending order. Each key appears once, so no
        // entry is lost when the pairs become a map.
        Pair[] surahs = new Pair[] {
            new Pair(1,   "Al-Fatiha"),
            new Pair(2,   "Al-Baqara"),
            new Pair(3,   "Aal-E-Imran"),
            new Pair(4,   "An-Nisa"),
            new Pair(5,   "Al-Ma'idah"),
            new Pair(6,   "Al-An'am"),
            new Pair(7,   "Al-A'raf"),
            new Pair(8,   "Al-Anfal"),
            new Pair(9,   "At-Tawbah"),
            new Pair(10,  "Yunus"),
            new Pair(11,  "Hud"),
            new Pair(12,  "Yusuf"),
            new Pair(13,  "Ar-Ra'd"),
            new Pair(14,  "Ibrahim"),
            new Pair(15,  "Al-Hijr"),
            new Pair(16,  "An-Nahl"),
            new Pair(17,  "Al-Isra"),
            new Pair(18,  "Al-Kahf"),
            new Pair(19,  "Maryam"),
            new Pair(20,  "Taha"),
            new Pair(21,  "Al-Anbiya"),
            new Pair(22,  "Al-Hajj"),
            new Pair(23,  "Al-Mu'minun"),
            new Pair(24,  "An-Nur"),
            new Pair(25,  "Al-Furqan"),
            new Pair(26,  "Ash-Shu'ara"),
            new Pair(27,  "An-Naml"),
            new Pair(28,  "Al-Qasas"),
            new Pair(29,  "Al-Ankabut"),
            new Pair(30,  "Ar-Rum"),
            new Pair(31,  "Luqman"),
            new Pair(32,  "As-Sajda"),
            new Pair(33,  "Al-Ahzab"),
            new Pair(34,  "Saba"),
            new Pair(35,  "Fatir"),
            new Pair(36,  "Ya-Sin"),
            new Pair(37,  "As-Saffat"),
            new Pair(38,  "Sad"),
            new Pair(39,  "Az-Zumar"),
            new Pair(40,  "Ghafir"),
            new Pair(41,  "Fussilat"),
            new Pair(42,  "Ash-Shura"),
            new Pair(43,  "Az-Zukhruf"),
            new Pair(44,  "Ad-Dukhan"),
            new Pair(45,  "Al-Jathiya"),
            new Pair(46,  "Al-Ahqaf"),
            new Pair(47,  "Muhammad"),
            new Pair(48,  "Al-Fath"),
            new Pair(49,  "Al-Hujurat"),
            new Pair(50,  "Qaf"),
            new Pair(51,  "Adh-Dhariyat"),
            new Pair(52,  "At-Tur"),
            new Pair(53,  "An-Najm"),
            new Pair(54,  "Al-Qamar"),
            new Pair(55,  "Ar-Rahman"),
            new Pair(56,  "Al-Waqia"),
            new Pair(57,  "Al-Hadid"),
            new Pair(58,  "Al-Mujadila"),
            new Pair(59,  "Al-Hashr"),
            new Pair(60,  "Al-Mumtahina"),
            new Pair(61,  "As-Saff"),
            new Pair(62,  "Al-Jumu'a"),
            new Pair(63,  "Al-Munafiqun"),
            new Pair(64,  "At-Taghabun"),
            new Pair(65,  "At-Talaq"),
            new Pair(66,  "At-Tahrim"),
            new Pair(67,  "Al-Mulk"),
            new Pair(68,  "Al-Qalam"),
            new Pair(69,  "Al-Haqqa"),
            new Pair(70,  "Al-Ma'arij"),
            new Pair(71,  "Nuh"),
            new Pair(72,  "Al-Jinn"),
            new Pair(73,  "Al-Muzzammil"),
            new Pair(74,  "Al-Muddathir"),
            new Pair(75,  "Al-Qiyama"),
            new Pair(76,  "Al-Insan"),
            new Pair(77,  "Al-Mursalat"),
            new Pair(78,  "An-Naba"),
            new Pair(79,  "An-Nazi'at"),
            new Pair(80,  "Abasa"),
            new Pair(81,  "At-Takwir"),
            new Pair(82,  "Al-Infitar"),
            new Pair(83,  "Al-Mutaffifin"),
            new Pair(84,  "Al-Inshiqaq"),
            new Pair(85,  "Al-Buruj"),
            new Pair(86,  "At-Tariq"),
            new Pair(87,  "Al-Ala"),
            new Pair(88,  "Al-Ghashiya"),
            new Pair(89,  "Al-Fajr"),
            new Pair(90,  "Al-Balad"),
            new Pair(91,  "Ash-Shams"),
            new Pair(92,  "Al-Lail"),
            new Pair(93,  "Ad-Duhaa"),
            new Pair(94,  "Ash-Sharh"),
            new Pair(95,  "At-Tin"),
            new Pair(96,  "Al-Alaq"),
            new Pair(97,  "Al-Qadr"),
            new Pair(98,  "Al-Bayyina"),
            new Pair(99,  "Az-Zalzala"),
            new Pair(100, "Al-Adiyat"),
            new Pair(101, "Al-Qari'a"),
            new Pair(102, "At-Takathur"),
            new Pair(103, "Al-Asr"),
            new Pair(104, "Al-Humaza"),
            new Pair(105, "Al-Fil"),
            new Pair(106, "Quraish"),
            new Pair(107, "Al-Ma'un"),
            new Pair(108, "Al-Kawthar"),
            new Pair(109, "Al-Kafiroon"),
            new Pair(110, "An-Nasr"),
            new Pair(111, "Al-Masad"),
            new Pair(112, "Al-Ikhlas"),
            new Pair(113, "Al-Falaq"),
            new Pair(114, "An-Nas")
        };
        // mapOf keeps the array's insertion order, so iterating the map yields keys 1, 2, … 114.
        // If a key were repeated, the later pair would overwrite the earlier one.
        Map map = MapsKt.mapOf(surahs);
        // The map is fully built before this single setValue call, so this coroutine never leaves
        // surahNames holding a partial list.
        viewModel.surahNames.setValue(map);
        // Returning Unit rather than a suspension marker tells the coroutine machinery that the
        // body finished on its first run.
        return Unit.INSTANCE;
    }
}
