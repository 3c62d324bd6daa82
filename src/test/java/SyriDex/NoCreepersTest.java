/*
 * Drives the plugin through the stub server: each test starts it on a fresh config file, feeds
 * console lines to Bukkit.run and checks the text senders print to System.out, the plugin's
 * creepers flag (true while natural creeper spawns are blocked) and the config file on disk.
 */
package SyriDex;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.junit.*;

public class NoCreepersTest {

    Path config = Path.of("plugins/NoCreepers/config.yml");
    Bukkit server = new Bukkit();
    NoCreepers plugin;
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception {
        // Deleted first so each test starts from the defaults, not from a config an earlier test
        // edited or saved.
        Files.deleteIfExists(config);
        plugin = (NoCreepers) server.start();
        // Set after start, so startup output is not captured; the stub's senders print to
        // System.out.
        System.setOut(new PrintStream(out));
    }

    String run(String line) throws Exception {
        // Emptied so the result holds only this line's output.
        out.reset();
        server.run(new CommandSender(), line);
        return out.toString();
    }

    @Test
    public void startWritesDefaultsAndBlocksUnlessEnabled() throws Exception {
        assertTrue(Files.readString(config).matches("(?s).*LogConsole.*Enabled.*"));
        assertTrue(plugin.creepers);
        Files.writeString(config, "DefaultlyEnableCreepers: true");
        // A new server becomes the one getServer returns; with DefaultlyEnableCreepers true in the
        // file, it starts with creepers allowed.
        assertFalse(((NoCreepers) new Bukkit().start()).creepers);
    }

    @Test
    public void bannerShowsVersion() throws Exception {
        assertTrue(run("creepers").contains("1.0.0"));
    }

    @Test
    public void helpShowsConfigTexts() throws Exception {
        assertTrue(run("Creepers Help").endsWith("Status - Tells if creepers spawn\n"));
    }

    @Test
    public void changeSwitchesBothWays() throws Exception {
        assertTrue(run("creepers change").endsWith("allowed.\n") && !plugin.creepers);
        assertTrue(run("creepers change").endsWith("forbidden.\n") && plugin.creepers);
    }

    @Test
    public void statusTellsForbidden() throws Exception {
        assertTrue(run("creepers status").endsWith("forbidden.\n"));
    }

    @Test
    public void reloadUsesEditedMessagesAndLogConsole() throws Exception {
        // Every true in the file becomes false, LogConsole included, so after the reload the
        // blocked spawn prints no log line.
        Files.writeString(config, Files.readString(config).replace("true", "false").replace("are forbidden", "Edited"));
        run("creepers reload");
        assertTrue(run("creepers status").endsWith("Creepers Edited.\n"));
        assertEquals("creeper did not spawn\n", run("spawn creeper natural"));
    }

    @Test
    public void onlyNaturalCreepersAreBlockedAndLogged() throws Exception {
        assertTrue(run("spawn creeper natural").endsWith("Creeper tried spawn\ncreeper did not spawn\n"));
        assertTrue(run("spawn creeper spawner").endsWith("creeper spawned\n"));
        assertEquals("zombie spawned\n", run("spawn zombie natural"));
        run("creepers change");
        assertEquals("creeper spawned\n", run("spawn creeper natural"));
    }

    @Test
    public void stopSavesConfig() throws Exception {
        Files.deleteIfExists(config);
        run("stop");
        assertTrue(Files.exists(config));
    }

    @Test
    public void refusalsSendOnlyNoPermissionsOrNothing() throws Exception {
        CommandSender nobody = new CommandSender(){
            public boolean hasPermission(String permission){ return false; }
        };
        for (String sub : new String[] {"Help", "Change", "Status", "Reload", "Change now"}){
            server.run(nobody, "creepers " + sub);
        }
        // The four refusals each print the coloured No permission line; Change now prints only the
        // usage line the stub sends when onCommand returns false.
        assertEquals("\u00a74\u00a7cNo permission.\n".repeat(4) + "/Creepers\n", out.toString());
        assertTrue(plugin.creepers);
    }
}
