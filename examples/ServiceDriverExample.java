/*
 * Registers a port variable, a Database with no dependencies and a Server that depends on both,
 * then loads only the server and prints what was injected into it. Loading the server builds the
 * database it lists first, so the database needs no load call of its own.
 */
import java.util.Arrays;

import xyz.welnolio.java.service_driver.IService;
import xyz.welnolio.java.service_driver.ServiceRegistry;

/**
 * Builds a server from a database service and a "@port" variable, then prints what it was built with.
 */
public class ServiceDriverExample {

	public static class Database implements IService {
	}

	public static class Server implements IService {
		public final Database database;
		public final Integer port;

		public Server(Database database, Integer port) {
			this.database = database;
			this.port = port;
		}
	}

	public static void main(String[] args) {
		ServiceRegistry registry = new ServiceRegistry();
		registry.registerVariable("port", 8080);
		registry.registerService("database", Database.class);
		// An entry starting with "@" names a registered variable rather than a service, and the
		// list follows the parameter order of Server(Database, Integer).
		registry.registerService("server", Server.class, Arrays.asList("database", "@port"));
		registry.loadService("server");

		Server server = (Server) registry.getService("server");
		System.out.println("server built with database " + server.database.getClass().getSimpleName() + " and port " + server.port);
		System.out.println("same database as the registry's: " + (server.database == registry.getService("database")));
	}
}
