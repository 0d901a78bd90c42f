/*
 * Checks that a resync event makes the contact sync read the doctor's relations from Store and
 * save each related patient in the local contact store. Sign-in alone stores patient 202, so 203
 * can appear only through the resync.
 */
package com.bm.service;

import static org.junit.Assert.assertEquals;

import com.app.Host;
import com.bm.data.LocalDataManager;
import com.bm.data.entity.ContactInfo;
import com.bm.data.entity.events.ResyncContactEvent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ContactSyncServiceTest {

    @Before
    @After
    public void newProcess() {
        Host.newProcess();
    }

    @Test
    public void aResyncStoresThePatientsTheServerRelatesToTheDoctor() {
        Host.signIn();
        LocalDataManager store = LocalDataManager.getInstance(RuntimeEnvironment.getApplication());
        // Waiting for 202 makes sure the first sync has run before the new relation is added.
        Host.waitFor(() -> store.getContactByUsername("202") != null, 5000);
        Map<String, Object> relation = new HashMap<>();
        relation.put("main_uid", "101");
        relation.put("sub_uid", "203");
        relation.put("groupname", "patient");
        relation.put("states", "3");
        Store.insert("relations", relation);
        try {
            EventBus.getDefault().post(new ResyncContactEvent());
            Host.waitFor(() -> store.getContactByUsername("203") != null, 5000);
        } finally {
            // Removal matches by identity, so only the map inserted here is taken out, even if the
            // wait fails.
            Store.remove("relations", r -> r == relation);
        }
        ContactInfo contact = store.getContactByUsername("203");
        assertEquals("孙女士", contact.getRealname());
        // The contact's type is the relation's groupname, patient.
        assertEquals("patient", contact.getType());
    }
}
