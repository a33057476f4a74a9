// Stand-in for the Minecraft server and its console, and Bukkit's Server and PluginManager.
package org.bukkit;

import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, JavaPlugin> commands = new HashMap<>();
    private final Properties usages = new Properties();

    /**
     * Always one world named world, unlike Bukkit, which lists the worlds the server has loaded.
     */
    public List<World> getWorlds() { return List.of(() -> "world"); }

    public Player[] getOnlinePlayers() { return players.values().toArray(new Player[0]); }

    public Server getPluginManager() { return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Ignores priority and ignoreCancelled, unlike Bukkit, which calls handlers in priority order
     * and skips cancelled events for ignoreCancelled handlers.
     */
    private void callEvent(Object event) throws Exception {
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(listener, event);
    }

    private void run(String[] words) throws Exception {
        Player player = players.get(words[0]);
        if (words[1].equals("join")) {
            players.put(words[0], new Player(words[0]));
            callEvent((PlayerJoinEvent) () -> players.get(words[0]));
        } else if (words[1].equals("op"))
            player.setOp(true);
        else if (words[1].equals("damage")) {
            EntityDamageEvent event = new EntityDamageEvent(player != null ? player : new Entity() {}, Double.parseDouble(words[2]));
            callEvent(event);
            System.out.println(words[0] + " takes " + (event.isCancelled() ? 0 : event.getDamage()));
        } else if (!commands.get(words[1]).onCommand(player, () -> words[1], words[1], Arrays.copyOfRange(words, 2, words.length)))
            player.sendMessage(usages.getProperty(words[1]).replace("<command>", words[1]));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (String jar : args) {
            URLClassLoader loader = new URLClassLoader(new URL[] { new URL("file:" + jar) });
            Properties yml = new Properties();
            yml.load(loader.findResource("plugin.yml").openStream());
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getProperty("main")).getConstructor().newInstance();
            plugin.setServer(server);
            for (String key : yml.stringPropertyNames())
                if (yml.getProperty(key).isEmpty() && !key.equals("commands")) { // a command
                    server.commands.put(key, plugin);
                    server.usages.put(key, yml.getProperty("usage"));
                }
            plugin.onEnable();
        }
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine())
            server.run(in.nextLine().split(" +"));
    }
}
