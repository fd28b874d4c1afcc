/*
 * Keeps per-repository counters of indexing runs started and completed, keyed by repository name
 * and fixed when the object is built. Callers increment a counter by name, and getRepoStats
 * returns the entries ordered by name.
 */
package org.talleto.rest.common.model.xray;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.talleto.addon.xray.XrayRepo;
import org.talleto.rest.common.model.BaseModel;

public class XrayIndexStatsModel extends BaseModel {

    /**
     * Keys come from repo.getName(), so two repos with the same name leave only the later one's
     * entry.
     */
    private final Map<String, XrayRepoIndexStatsModel> repoStats = Maps.newHashMap();


    public XrayIndexStatsModel(@Nonnull Collection<XrayRepo> repos) {
        repos.stream()
                .forEach(repo -> repoStats.put(repo.getName(), new XrayRepoIndexStatsModel(repo)));
    }

    public List<XrayRepoIndexStatsModel> getRepoStats() {
        // The HashMap has no order, so entries are sorted by name on each call; for example, names
        // "b" and "a" come back as "a", "b".
        return repoStats.values()
                .stream()
                .sorted((e1, e2) -> e1.repo.getName().compareTo(e2.repo.getName()))
                .collect(Collectors.toList());
    }

    public void increaseStarted(@Nonnull String repo) {
        // A name not passed to the constructor makes get return null, so this call throws
        // NullPointerException.
        repoStats.get(repo).increaseStarted();
    }

    public void increaseCompleted(@Nonnull String repo) {
        repoStats.get(repo).increaseCompleted();
    }

    public static class XrayRepoIndexStatsModel {
        private final XrayRepo repo;
        /**
         * Both counters start at zero and only grow, by one per increase call.
         */
        private long started = 0;
        private long completed = 0;

        public XrayRepoIndexStatsModel(XrayRepo repo) {
            this.repo = repo;
        }

        public XrayRepo getRepo() {
            return repo;
        }

        public void increaseStarted() {
            started++;
        }

        public long getStarted() {
            return started;
        }

        public void increaseCompleted() {
            completed++;
        }

        public long getCompleted() {
            return completed;
        }
    }

}
