/*
 * Runs the report plugin end to end through StandInServer. Each test turns a script of join,
 * command and click lines into standard input, runs the server until that input ends, and checks
 * the printed output, where a player's messages carry its name in brackets. Every run loads a new
 * plugin instance. The config.yml in the test's temporary folder carries over between runs of one
 * test, while the static Report.ReportM is emptied only at the start of run.
 */
package report.main;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solbero.Report;

// runs the plugin on the stand-in server: feeds it lines, reads what it prints
class ReportManagerTest
{

    /**
     * The § pairs are Minecraft formatting codes, and most plugin replies start with this exact
     * prefix.
     */
    static final String PRE = "§cReportManager+ §8⎮ §7";
    /**
     * The console sender is System.out::println, so its replies carry no [Name] tag.
     */
    static final String ONLY = PRE + "Diesen Befehl können nur Spieler nutzen.\n";
    /**
     * Alice gets three report permissions, while a bare join gives a player none.
     */
    static final String STAFF = "join Alice report.login report.logout report.see";

    @TempDir
    File dir;

    String run(String... lines) throws Exception
    {
        Report.ReportM.clear(); // a new server starts with nobody logged in
        // StandInServer.main wraps System.out in a new stream itself, so both streams are restored
        // in finally, even on failure. Otherwise later tests would keep writing into this buffer.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Each argument becomes one input line. With no arguments the input is empty, so the
        // server only loads and enables the plugin.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try
        {
            StandInServer.main(new String[] { dir.getPath() });
        } finally
        {
            System.setIn(in);
            System.setOut(out);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    Path config()
    {
        return dir.toPath().resolve("ReportManager/config.yml");
    }

    @Test
    void enableWritesDefaultsAndKeepsEditedValues() throws Exception
    {
        // Enabling prints a credits line and writes config.yml with its defaults.
        assertTrue(run().contains("§8> §cBy DevAlpha §8<"));
        String yml = Files.readString(config());
        for (String key : new String[] { "Informationen:", "Allgemein:", "Prefix:", "KeineRechte:", "Login:", "Logout:",
            "BereitsEingeloggt:", "BereitsAusgeloggt:", "Benutzung:", "Permission: report.see", "SelfReport:", "NichtOnline:",
            "Message: Dein Report wurde abgesendet!" })
        {
            assertTrue(yml.contains(key), key);
        }
        // Changing one value and running again shows that enabling keeps edited values: both the
        // report confirmation and the file show the new text.
        Files.writeString(config(), yml.replace("Dein Report wurde abgesendet!", "Gemeldet!"));
        String out = run(STAFF, "join Bob", "Alice /reportlogin", "Bob /report Alice Mobbing");
        assertTrue(out.contains("[Bob] " + PRE + "Gemeldet!"));
        assertTrue(Files.readString(config()).contains("Gemeldet!"));
    }

    @Test
    void reportTellsLoggedInStaffOnly() throws Exception
    {
        // Each reason gets its own run, so Alice starts logged out every time.
        for (String reason : new String[] { "Hacking", "Wortwahl", "Betrug", "Screaming", "Bugusing", "Mobbing", "Fremdwerbung", "Drohung" })
        {
            // The first report comes before Alice logs in, so only Bob hears of it. Dave holds
            // report.see but never logs in, and the check below shows he hears nothing.
            String out = run(STAFF, "join Dave report.see", "join Bob", "join Carl", "Bob /report Carl " + reason, "Alice /reportlogin",
                "Bob /report Carl " + reason);
            // The staff notice comes before the reporter's confirmation.
            assertTrue(out.endsWith("[Bob] " + PRE + "Dein Report wurde abgesendet!\n"
                + "[Alice] " + PRE + "Du bist nun im §cReport§8-§cSystem §aeingeloggt§7.\n"
                + "[Alice] " + PRE + "§cCarl §7wurde von §aBob §7für §e" + reason + " §7Reportet!\n"
                + "[Bob] " + PRE + "Dein Report wurde abgesendet!\n"), reason);
            assertFalse(out.contains("[Dave]"), reason);
        }
    }

    @Test
    void reportAnswersSelfOfflineAndUsage() throws Exception
    {
        // Lower-case "bob" still counts as Bob reporting himself, Zoe never joined, a missing
        // reason gets the usage line, and the console may not report.
        String out = run(STAFF, "join Bob", "Alice /reportlogin", "Bob /report bob Hacking", "Bob /report Zoe Hacking", "Bob /report Carl",
            "console /report Bob Hacking");
        assertTrue(out.contains("[Bob] " + PRE + "Du kannst dich nicht selber Reporten.\n"
            + "[Bob] " + PRE + "Dieser Spieler ist nicht Online.\n"
            + "[Bob] " + PRE + "/report <Name> <Hacking, Wortwahl, Betrug, Screaming, Bugusing, Mobbing, Fremdwerbung, Drohung>\n"
            + ONLY));
        // Alice is logged in, yet none of these reports reached her.
        assertFalse(out.contains("Reportet!"));
    }

    @Test
    void loginAndLogout() throws Exception
    {
        // Any extra argument gets the usage line instead of acting. Bob holds no report
        // permissions.
        String out = run(STAFF, "join Bob", "Alice /reportlogin", "Alice /reportlogin", "Alice /reportlogout", "Alice /reportlogout",
            "Bob /reportlogin", "Bob /reportlogout", "Alice /reportlogin x", "Alice /reportlogout x",
            "console /reportlogin", "console /reportlogout");
        String system = "im §cReport§8-§cSystem ";
        // Unlike the other replies, the no-rights reply has no prefix.
        assertTrue(out.endsWith("[Alice] " + PRE + "Du bist nun " + system + "§aeingeloggt§7.\n"
            + "[Alice] " + PRE + "Du bist bereits " + system + "§aeingeloggt§7.\n"
            + "[Alice] " + PRE + "Du bist nun " + system + "§causgeloggt§7.\n"
            + "[Alice] " + PRE + "Du bist bereits " + system + "§causgeloggt§7.\n"
            + "[Bob] §7Dazu hast du keine Rechte!\n"
            + "[Bob] §7Dazu hast du keine Rechte!\n"
            + "[Alice] " + PRE + "/reportlogin\n"
            + "[Alice] " + PRE + "/reportlogout\n"
            + ONLY + ONLY), out);
        // Alice logged out, and no later command logged anyone in.
        assertTrue(Report.ReportM.isEmpty());
    }

    @Test
    void creditsInventoryCancelsClicksInIt() throws Exception
    {
        for (String cmd : new String[] { "/creator", "/solbero", "/reportmanager" })
        {
            // Slot 3 lies inside the 9-slot window. Slot 20 lies past it, so the click event
            // carries a null inventory and stays uncancelled.
            String out = run("join Bob", "console " + cmd, "Bob " + cmd, "Bob click 3", "Bob click 20");
            assertTrue(out.endsWith("Diesen Befehl können nur Spieler nutzen.\n"
                + "[Bob] opens §cReportManager+ (9 slots)\n"
                + "[Bob]   slot 3: PAPER §7Copyright © DevAlpha 2018\n"
                + "[Bob]   slot 5: PAPER §7Copyright © DevBeta 2018\n"
                + "[Bob] click 3 cancelled\n"
                + "[Bob] click 20 not cancelled\n"), cmd);
        }
    }

    @Test
    void saveAndLoadConfigWriteConfig() throws Exception
    {
        // Bob holds only report.login, and that is enough to log in.
        run(STAFF, "join Bob report.login", "Alice /reportlogin", "Bob /reportlogin");
        // Alice and Bob are still listed after run returns, because run empties Report.ReportM
        // only at its start.
        new Report().save();
        assertTrue(Files.readString(config()).contains("an:\n- Alice\n- Bob\n"));
        Files.delete(config());
        // With the file deleted, loadConfig writes it again from the list still in memory.
        Main.getPlugin().loadConfig();
        assertTrue(Files.readString(config()).contains("an:\n- Alice\n- Bob\n"));
    }
}
