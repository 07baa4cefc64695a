/*
 * Checks by reflection that each int constant in four string-id tables names a non-empty string
 * resource of the same name. It also checks that the tables hold 179 distinct names together.
 */
package com.Pelrolix.PelroLixNet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.res.Resources;

import hik.pm.service.resource.ResourceIds.StringIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ServiceStringIdsTest {
	@Test
	public void everyIdOfTheFourTablesIsTheStringOfItsName() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		Set<String> names = new HashSet<String>();
		for (Class<?> table : new Class<?>[] {hik.pm.service.appres.AppResources.StringIds.class,
				hik.pm.service.ezviz.res.EzvizResources.EzvizStringIds.class, StringIds.class,
				hik.pm.service.resource2.ResourceIds.StringIds.class}) {
			for (Field field : table.getDeclaredFields()) {
				// Only int fields are checked and others are skipped. getInt(null) reads static
				// fields, so an instance int field would make it throw.
				if (field.getType() == int.class) {
					int id = field.getInt(null);
					assertEquals(field.getName(), res.getResourceEntryName(id));
					assertEquals("string", res.getResourceTypeName(id));
					assertNotEquals("", res.getString(id));
					// The names go into a set, so a name that appears in more than one table
					// counts once toward the 179.
					names.add(field.getName());
				}
			}
		}
		assertEquals(179, names.size());
		assertEquals("Password error", res.getString(StringIds.service_hcnet_kErrorPasswordError));
	}
}
