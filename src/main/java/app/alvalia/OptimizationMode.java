/*
 * Three optimization strategies, each with a lowercase code and a Chinese display label.
 */
package app.alvalia;

public enum OptimizationMode {
    AVERAGE("average", "平均优化"),
    HOT("hot", "博热优化"),
    COLD("cold", "博冷优化");

    public final String code;
    public final String label;

    OptimizationMode(String str, String str2) {
        this.code = str;
        this.label = str2;
    }
}
