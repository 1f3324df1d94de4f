// Stand-in for the Bukkit API (see README): only what ReportManager+ calls.
package org.bukkit;

public enum Material
{
    PAPER
}
