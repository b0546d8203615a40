// Stand-in for AbuseReportContext.
package net.minecraft;

public class class_7574 {
    public boolean draft;
    public boolean method_46556() { return draft; }
}
