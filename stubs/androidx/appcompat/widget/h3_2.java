// Stand-in for an R8-merged type of the shipped build (no library class of its own).
package androidx.appcompat.widget;
public interface h3_2 {
}
