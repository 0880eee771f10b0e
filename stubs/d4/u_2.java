// Stand-in for play-services-ads' RequestConfiguration (not served here), under the obfuscated
// names the code uses: a = tagForChildDirectedTreatment, b = tagForUnderAgeOfConsent (-1 unset).
package d4;

public class u_2 {
    public int a = -1;
    public int b = -1;
}
