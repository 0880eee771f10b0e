// Stand-in for a dynamite module source of Play services (not served).
package dynamic;
public interface ModuleSource {
}
