/*
 * Drives the sign plugin through the stub server's act lines and checks sign text and the saved
 * location list. Before and after each test, clean deletes both data files and calls start, which
 * reloads locs and config and re-enables the plugin in a fresh world. Sign text is compared as
 * four lines joined by |.
 */
package eu.ZalviDor.SignEdit;

import static eu.ZalviDor.SignEdit.MainListener.*;
import static org.bukkit.Bukkit.act;
import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.List;
import org.bukkit.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.*;

public class SignEditTest {
	/**
	 * NEW is TEXT after editConfig turns &aEdit into &bNew in the file, which signs then show with
	 * §.
	 */
	static final String TEXT = "§aEdit|§aSign|§ain|§aCONFIG.yml", NEW = TEXT.replace("§aEdit", "§bNew");
	Player p = new Player(List.of("SignEdit.Set", "SignEdit.Remove"));

	static void start() throws Exception {
		locs = YamlConfiguration.loadConfiguration(locManager);
		config = YamlConfiguration.loadConfiguration(configmanager);
		Bukkit.enable();
	}

	/**
	 * A location never placed yields a new empty block, so the result is |||.
	 */
	static String sign(int x) {
		World w = Bukkit.getWorld("world");
		return String.join("|", w.getBlockAt(new Location(w, x, 64, 0, 0, 0)).lines);
	}

	static void editConfig() throws Exception {
		Path c = configmanager.toPath();
		Files.writeString(c, Files.readString(c).replace("&aEdit", "&bNew"));
	}

	@Before
	@After
	public void clean() throws Exception {
		locManager.delete();
		configmanager.delete();
		start();
	}

	@Test
	public void start_showsRecordedSigns() throws Exception {
		act(p, "place 0 64 0 [Sign] Shop");
		act(p, "place 1 64 0 [Sign] A-B");
		editConfig();
		// Restarting gives an empty world, so NEW here means the plugin redrew both recorded
		// signs.
		start();
		assertEquals(NEW, sign(0));
		assertEquals(NEW, sign(1));
	}

	@Test
	public void create() {
		act(p, "place 0 64 0 [Sign] Shop");
		act(p, "place 1 64 0 [Sign] Shop");
		act(new Player(List.of()), "place 2 64 0 [Sign] Shop");
		act(p, "place 3 64 0 hello world");
		act(p, "place 4 64 0 [Sign]");
		act(p, "break 0 64 0");
		// Place 0 gets Shop-1 and place 1 gets Shop-2; breaking 0 frees Shop-1, which is reused
		// and appended, giving [Shop-2, Shop-1].
		act(p, "place 0 64 0 [Sign] Shop");
		assertEquals(TEXT, sign(0));
		assertEquals(TEXT, sign(1));
		assertEquals("[Sign]|Shop||", sign(2));
		assertEquals("hello|world||", sign(3));
		assertEquals("[Sign]|||", sign(4));
		assertEquals(List.of("Shop-2", "Shop-1"), locs.getStringList("Signs.All"));
	}

	@Test
	public void remove() {
		act(p, "place 0 64 0 [Sign] Shop");
		act(new Player(List.of()), "break 0 64 0");
		assertEquals(TEXT, sign(0));
		act(p, "break 0 64 0");
		assertEquals(List.of(), locs.getStringList("Signs.All"));
		assertNull(locs.get("Signs.Shop-1"));
	}

	@Test
	public void signsCommand_readsConfigAgain() throws Exception {
		act(p, "place 0 64 0 [Sign] Shop");
		act(p, "place 1 64 0 [Sign] Shop");
		// Shop-1 now names a world the stub lacks, yet Shop-2 at x=1 must still be redrawn.
		locs.set("Signs.Shop-1.World", "nether");
		editConfig();
		act(p, "/signs");
		assertEquals(NEW, sign(1));
	}
}
