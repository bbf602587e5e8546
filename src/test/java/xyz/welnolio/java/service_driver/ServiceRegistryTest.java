/*
 * Unit tests for ServiceRegistry and ServiceContainer, built on three small services. Leaf has no
 * dependencies, Node takes a Leaf and optionally a String label, and Pair takes a Node and a Leaf.
 * Each test registers classes and variables, loads one service and checks what getService returns.
 * Together they cover dependency order, variable injection, instances set by hand, unknown names
 * and constructor matching.
 */
package xyz.welnolio.java.service_driver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ServiceRegistryTest {

	public static class Leaf implements IService {
	}

	public static class Node implements IService {
		final Leaf leaf;
		final String label;

		/**
		 * The one-argument constructor supplies "unlabelled", which lets a test see that a missing
		 * variable was dropped from the arguments rather than passed as null.
		 */
		public Node(Leaf leaf) {
			this(leaf, "unlabelled");
		}

		public Node(Leaf leaf, String label) {
			this.leaf = leaf;
			this.label = label;
		}
	}

	public static class Pair implements IService {
		final Node node;
		final Leaf leaf;

		public Pair(Node node, Leaf leaf) {
			this.node = node;
			this.leaf = leaf;
		}
	}

	/**
	 * JUnit creates a new test-class instance for each test method, so every test starts with an
	 * empty registry.
	 */
	private final ServiceRegistry registry = new ServiceRegistry();

	@Test
	void buildsAServiceWithNoDependenciesAndIgnoresUnregisteredNames() {
		registry.registerService("leaf", Leaf.class);
		registry.loadService("leaf");
		registry.loadService("unknown");
		assertEquals(Leaf.class, registry.getService("leaf").getClass());
		assertNull(registry.getService("unknown"));
	}

	@Test
	void buildsServiceDependenciesFirstInListOrderAndInjectsTheBuiltInstances() {
		registry.registerService("leaf", Leaf.class);
		registry.registerService("node", Node.class, Arrays.asList("leaf"));
		registry.registerService("pair", Pair.class, Arrays.asList("node", "leaf"));
		registry.loadService("pair");
		Pair pair = (Pair) registry.getService("pair");
		assertSame(registry.getService("node"), pair.node);
		assertSame(registry.getService("leaf"), pair.leaf);
		// Node and Pair receive the same Leaf, so the leaf is built once and shared rather than
		// rebuilt for each service that depends on it.
		assertSame(pair.leaf, pair.node.leaf);

		registry.registerService("orphan", Node.class, Arrays.asList("absent"));
		registry.loadService("orphan");
		// A dependency that was never registered leaves the dependent service unbuilt, with no
		// exception thrown.
		assertNull(registry.getService("orphan"));
	}

	@Test
	void injectsVariablesAndSkipsMissingOnes() {
		registry.registerService("leaf", Leaf.class);
		registry.registerVariable("label", "main");
		registry.registerService("named", Node.class, Arrays.asList("leaf", "@label"));
		registry.registerService("unnamed", Node.class, Arrays.asList("leaf", "@missing"));
		registry.loadService("named");
		registry.loadService("unnamed");
		assertEquals("main", ((Node) registry.getService("named")).label);
		assertEquals("unlabelled", ((Node) registry.getService("unnamed")).label);
	}

	@Test
	void injectsAnInstanceHandedInWithoutBuildingAnother() {
		Leaf given = new Leaf();
		registry.registerService("leaf", Leaf.class);
		registry.setService("leaf", given);
		registry.registerService("node", Node.class, Arrays.asList("leaf"));
		registry.loadService("node");
		assertSame(given, registry.getService("leaf"));
		assertSame(given, ((Node) registry.getService("node")).leaf);
	}

	@Test
	void storesNothingWithoutAMatchingConstructorAndBuildsTheClassRegisteredLast() {
		registry.registerService("service", Node.class);
		registry.loadService("service");
		// Node has no no-argument constructor, so with an empty dependency list no constructor
		// matches and nothing is stored. Registering the same name again replaces the class.
		assertNull(registry.getService("service"));
		registry.registerService("service", Leaf.class);
		registry.loadService("service");
		assertEquals(Leaf.class, registry.getService("service").getClass());
	}

	@Test
	void containerAppendsToTheCallersListOrToItsOwn() {
		List<String> given = new ArrayList<>(Arrays.asList("a"));
		// The container appends to the list it was given rather than to a copy, so the caller sees
		// the added entry.
		new ServiceContainer(Leaf.class, given).addDependency("b");
		assertEquals(Arrays.asList("a", "b"), given);

		IServiceContainer own = new ServiceContainer(Leaf.class);
		own.addDependency("a");
		assertEquals(Arrays.asList("a"), own.getDependencies());
		own.setDependencies(given);
		own.addDependency("c");
		assertEquals(Arrays.asList("a", "b", "c"), given);
	}
}
