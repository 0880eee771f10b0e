// Stand-in for an R8-merged type of the shipped build (no library class of its own).
package params;
public class GroupParams {
}
