/*
 * Checks that two resource-id classes expose identical constants, that all ids of one nested type
 * share their high 16 bits, that no two types share those bits, and that no id value repeats.
 */
package com.quanerio.bibeshop;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

public class RTest {
	/**
	 * Keys are "Type.field"; getInt(null) reads each public field as a static int.
	 */
	static Map<String, Integer> ids(Class<?> r) throws Exception {
		Map<String, Integer> ids = new TreeMap<>();
		for (Class<?> type : r.getClasses())
			for (Field f : type.getFields())
				ids.put(type.getSimpleName() + "." + f.getName(), f.getInt(null));
		return ids;
	}

	@Test
	public void eachTypeHasItsOwnIdsAndBothPackagesAgree() throws Exception {
		Map<String, Integer> ids = ids(R.class), typeBytes = new HashMap<>();
		assertEquals(ids, ids(io.ionic.skbeauty1.R.class));
		for (Map.Entry<String, Integer> e : ids.entrySet()) {
			// For example, 0x7f040001 >>> 16 gives 0x7f04.
			int high = e.getValue() >>> 16;
			// The first entry of a type stores its high bits, and every later entry of that type
			// must match them.
			assertEquals(e.getKey(), high, (int) typeBytes.computeIfAbsent(e.getKey().split("\\.")[0], t -> high));
		}
		assertEquals(typeBytes.size(), new HashSet<>(typeBytes.values()).size());
		assertEquals(ids.size(), new HashSet<>(ids.values()).size());
	}
}
