/*
 * Checks the search history kept through SearchInfoDao, driven through DemoVM as the search screen
 * drives it, with Room's disk and main-thread work run inline so each LiveData list is current as
 * soon as a call returns. Each test first turns a query's LiveData into a plain list that holds
 * its latest emission, then acts and compares that list.
 */
package com.valvatec.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;

import com.valvatec.main.ui.demo.DemoVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Search history in the app's database (opened by the application), queried on the main thread as
 * the search screens do: one entry per text and mode, newest first, cleared per mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SearchHistoryTest {

    private SearchInfoDao dao;

    @Before
    public void runRoomTasksInline() {
        dao = AppDatabase.getInstance().searchInfoDao();
        // LiveData checks isMainThread on observe and setValue, so returning true lets
        // observeForever run on the test thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(@NonNull Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(@NonNull Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
    }

    @After
    public void restoreExecutor() {
        // Null puts back the library's default executor, so the inline mode ends with the test.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * The observer rewrites this same list object and is never removed, so a test reads it again
     * after later changes.
     */
    private static List<String> names(LiveData<List<SearchInfo>> liveData) {
        List<String> names = new ArrayList<>();
        liveData.observeForever(list -> {
            names.clear();
            for (SearchInfo info : list) {
                names.add(info.name);
            }
        });
        return names;
    }

    /**
     * Moves the main looper's clock on by one second and runs what falls due, setting the searches
     * apart in time.
     */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void searchingAgainMovesTheEntryToTheTopWithoutADuplicate() {
        List<String> history = names(dao.getLiveDataSearchInfo("0"));
        DemoVM vm = new DemoVM();
        vm.submitClick("cam");
        later();
        vm.submitClick("door");
        later();
        // The expected list has no blank entry, so whitespace-only text must not be stored.
        vm.submitClick("  ");
        vm.submitClick("cam");
        // "cam" searched twice appears once and first: the repeat moves it ahead of "door".
        assertEquals(List.of("cam", "door"), history);
        assertEquals("cam", dao.findByName("cam", "0").name);
        assertNull("history is per mode", dao.findByName("cam", "1"));
    }

    @Test
    public void clearAllEmptiesOnlyItsMode() {
        List<String> orgHistory = names(dao.getLiveDataSearchInfo("0"));
        List<String> deviceHistory = names(dao.getLiveDataSearchInfo("1"));
        dao.insertAll(new SearchInfo("gate", "0"));
        dao.insertAll(new SearchInfo("gate", "1"));
        // The mode "1" list already holds the insert, because Room's invalidation ran inline.
        assertEquals(List.of("gate"), deviceHistory);

        new DemoVM().onDeleteConfirm();
        assertEquals(List.of(), orgHistory);
        assertEquals(List.of("gate"), deviceHistory);
    }
}
