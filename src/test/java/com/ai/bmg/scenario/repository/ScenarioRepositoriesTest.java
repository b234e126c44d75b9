/*
 * Integration test of the scenario repositories against the configured database. @SpringBootTest
 * starts the context and @Transactional rolls back each test, so every test starts from the rows
 * data() inserts, and deletions in one test do not reach the next. data() saves entities through
 * the repositories and flushes them. It then uses JdbcTemplate to write the columns and tables
 * that no entity here maps: tenant codes, tenant relations, and the ability, domain service,
 * extension and user tables. The helpers at the end turn query results into codes, names, numbers
 * or joined strings, so assertions compare plain values.
 */
package com.ai.bmg.scenario.repository;

import static org.assertj.core.api.Assertions.assertThat;

import com.ai.bmg.scenario.model.CatalogScenarios;
import com.ai.bmg.scenario.model.Scenario;
import com.ai.bmg.scenario.model.ScenarioAbility;
import com.ai.bmg.scenario.model.ScenarioCatalog;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/**
 * One test per job of ../shared/JOBS.md, on a small data set: a catalog tree (root, children c1
 * and c2, grandchild of c1, second root), scenarios a (tenant 1), b (tenant 2) and deleted d
 * (tenant 2), linked a-c1, a-root2, b-c1, d-c2.
 */
@SpringBootTest
@Transactional
class ScenarioRepositoriesTest {

    @Autowired ScenarioRepository scenarioRepository;
    @Autowired ScenarioRepositoryCustom scenarioCustom;
    @Autowired ScenarioCatalogRepository catalogRepository;
    @Autowired ScenarioCatalogRepositoryCustom catalogCustom;
    @Autowired CatalogScenariosRepository linkRepository;
    @Autowired CatalogScenariosRepositoryCustom linkCustom;
    @Autowired ScenarioAbilityRepository abilityRepository;
    /**
     * Raw SQL access for rows without an entity; it bypasses the persistence context, hence the
     * flush in data().
     */
    @Autowired JdbcTemplate jdbc;
    /**
     * Used only to flush pending inserts before the JDBC statements run.
     */
    @Autowired EntityManager entityManager;

    /**
     * Reassigned by data() before each test, with the generated ids filled in by save.
     */
    ScenarioCatalog root, c1, c2, grandchild, root2;
    Scenario a, b, d;
    ScenarioAbility ability;

    @BeforeEach
    void data() {
        root = catalog("营销", null, "2026-12-01 00:00:00");
        root2 = catalog("服务", null, "2026-12-02 00:00:00");
        c1 = catalog("开户", root, "2026-12-03 00:00:00");
        c2 = catalog("销户", root, "2026-12-04 00:00:00");
        grandchild = catalog("个人", c1, "2026-12-05 00:00:00");
        // a is tenant 1, type 0, valid and live, with tags "hot,new". b is tenant 2, type 1 and
        // invalid. d is tenant 2, type 1 and valid, but has dataStatus "0". b is dated 09:00 and d
        // 11:00 on the same day, and a is dated one day earlier.
        a = scenario("S001", "个人开户", 1L, 0, Scenario.Status.VALID, "hot,new", "1", "2026-12-16 10:00:00");
        b = scenario("S002", "企业开户", 2L, 1, Scenario.Status.INVALID, "old", "1", "2026-12-17 09:00:00");
        d = scenario("S003", "已删除", 2L, 1, Scenario.Status.VALID, null, "0", "2026-12-17 11:00:00");
        link(a, c1);
        link(a, root2);
        link(b, c1);
        link(d, c2);
        ability = ability(a, 100L);
        // Through ability(), d's row inherits dataStatus "0", so ability 100 has two links, one of
        // them to a deleted scenario.
        ability(d, 100L);
        // The ids are already set, but the inserts may still be pending in the persistence
        // context; flushing sends them so the JDBC UPDATE below finds the rows.
        entityManager.flush();
        // SQL string concatenation gives the tenant 1 row the code T1 and the tenant 2 rows T2,
        // which is the code j14 searches for.
        jdbc.update("UPDATE BP_SCENARIO SET TENANT_CODE = 'T' || TENANT_ID");
        // Relates scenario a to the number 5 that j09 passes as the related tenant id.
        jdbc.update("INSERT INTO BP_TENANT_SCENARIOS VALUES (1, 5, ?, ?)", a.getScenarioId(), time("2026-12-16 12:00:00"));
        // One ability dated on b and d's day and one on the day before, so j06 counts two in total
        // and one for the queried day.
        jdbc.update("INSERT INTO BP_ABILITY VALUES (1, ?), (2, ?)", time("2026-12-17 10:00:00"), time("2026-12-16 10:00:00"));
        // The domain services of 5 and 6 fall on different days; j06 passes 5 or 6 to drop one of
        // them from the domain service count.
        jdbc.update("INSERT INTO BP_DOMAIN_SERVICE VALUES (1, 5, ?), (2, 6, ?)", time("2026-12-17 10:00:00"), time("2026-12-16 10:00:00"));
        // One extension, dated on the queried day, so it counts in both the total and the daily
        // figures.
        jdbc.update("INSERT INTO BP_EXTENSION VALUES (1, ?)", time("2026-12-17 10:00:00"));
        // user 7 works for tenant 1 through tenant catalog 10
        jdbc.update("INSERT INTO SEC_USER VALUES (7)");
        jdbc.update("INSERT INTO SEC_TENANT_USER_RELA VALUES (7, 10, 1)");
        jdbc.update("INSERT INTO BP_CATALOG_TENANTS VALUES (10, 1)");
        jdbc.update("INSERT INTO BP_TENANT_CATALOG VALUES (10)");
    }

    @Test
    void j01StoresReadsAndDeletesEveryEntity() {
        assertThat(scenarioRepository.findById(a.getScenarioId()).get().getCode()).isEqualTo("S001");
        assertThat(catalogRepository.findById(c1.getScenarioCatalogId()).get().getParentCatalogId()).isEqualTo(root.getScenarioCatalogId());
        // Any link will do, so the first one findAll returns is used.
        CatalogScenarios link = linkRepository.findAll().get(0);
        assertThat(linkRepository.findById(link.getCatalogScenariosId())).isPresent();
        assertThat(abilityRepository.findById(ability.getScenarioAbilityId()).get().getAbilityId()).isEqualTo(100L);

        // Only the four deleted rows are checked afterwards; rows that reference them are not
        // asserted on.
        scenarioRepository.delete(a);
        catalogRepository.delete(grandchild);
        linkRepository.delete(link);
        abilityRepository.delete(ability);
        assertThat(scenarioRepository.findById(a.getScenarioId())).isEmpty();
        assertThat(catalogRepository.findById(grandchild.getScenarioCatalogId())).isEmpty();
        assertThat(linkRepository.findById(link.getCatalogScenariosId())).isEmpty();
        assertThat(abilityRepository.findById(ability.getScenarioAbilityId())).isEmpty();
    }

    @Test
    void j02LooksScenariosUp() throws Exception {
        // The pattern %企业% matches b's name, while "S001" has no wildcard and so matches only a's
        // code.
        assertThat(codes(scenarioRepository.findByNameLikeOrCodeLike("%企业%", "S001").get())).containsExactlyInAnyOrder("S001", "S002");
        assertThat(scenarioRepository.findScenarioByTenantId(1L).getCode()).isEqualTo("S001");
        assertThat(scenarioRepository.findByCode("S002").getName()).isEqualTo("企业开户");
        assertThat(codes(scenarioRepository.findByCodeIn(Arrays.asList("S001", "S003")))).containsExactlyInAnyOrder("S001", "S003");
        // Plain derived lookups include the deleted d, so tenant 2 yields both b and d.
        assertThat(codes(scenarioRepository.findByTenantId(2L))).containsExactlyInAnyOrder("S002", "S003");
        assertThat(codes(scenarioRepository.findByScenarioIdIn(Arrays.asList(a.getScenarioId(), b.getScenarioId())))).containsExactlyInAnyOrder("S001", "S002");
        // Both tenants together give all three scenarios, d included.
        assertThat(codes(scenarioRepository.findByTenantIdIn(Arrays.asList(1L, 2L)))).hasSize(3);
        // Only rows with dataStatus "1" are returned, latest doneDate first, so b comes before a,
        // which is a day older.
        assertThat(codes(scenarioRepository.findByDataStatusOrderByDoneDateDesc("1"))).containsExactly("S002", "S001");
    }

    @Test
    void j03CountsScenariosByTenantAndCreationDate() throws Exception {
        assertThat(scenarioRepository.countByTenantId(2L)).isEqualTo(2L);
        // The window ends at 10:00 on b and d's day, so it catches b at 09:00 but not d at 11:00,
        // giving 1.
        assertThat(scenarioRepository.countByTenantIdAndCreateDateBetween(2L, time("2026-12-17 00:00:00"), time("2026-12-17 10:00:00"))).isEqualTo(1L);
        // The window starts on a's day and ends at 10:00 the next day, so it covers a and b but
        // not d, giving 2.
        assertThat(scenarioRepository.countByCreateDateBetween(time("2026-12-16 00:00:00"), time("2026-12-17 10:00:00"))).isEqualTo(2L);
    }

    @Test
    void j04SearchesLiveScenariosWithFilters() throws Exception {
        // createTenantType 0 rows belong to secTenantId, type 1 rows to the tenant list
        assertThat(codes(scenarioCustom.findByNameLikeOrCodeLikeAndStatusAndScenarioIdIn("开户", null, null, 1L, null, null))).containsExactly("S001");
        // Tenant id 2 alone finds nothing: b is type 1 and needs the tenant list, and d is
        // deleted.
        assertThat(codes(scenarioCustom.findByNameLikeOrCodeLikeAndStatusAndScenarioIdIn("开户", null, null, 2L, null, null))).isEmpty();
        assertThat(codes(scenarioCustom.findByNameLikeOrCodeLikeAndStatusAndScenarioIdIn("开户", null, null, null, list(2L), null))).containsExactly("S002");
        // whitespace-only search filters nothing; either tenant rule keeps a row; the deleted d never shows
        assertThat(codes(scenarioCustom.findByNameLikeOrCodeLikeAndStatusAndScenarioIdIn(" ", null, null, 1L, list(2L), null))).containsExactly("S002", "S001");
        // Every filter at once: b fails the VALID status and its tag "old" lacks "new", which
        // leaves a.
        assertThat(codes(scenarioCustom.findByNameLikeOrCodeLikeAndStatusAndScenarioIdIn(null, Scenario.Status.VALID, list(a.getScenarioId(), b.getScenarioId()), 1L, list(2L), "new"))).containsExactly("S001");
        // "S00" matches every code; excluding a and the deleted d leaves b.
        assertThat(codes(scenarioCustom.findByNameLikeOrCodeLikeAndStatusAndScenarioIdNotIn("S00", null, list(a.getScenarioId())))).containsExactly("S002");
        // Among the live rows of tenants 1 and 2, only b carries the INVALID code.
        assertThat(codes(scenarioCustom.findByNameLikeOrCodeLikeAndStatusAndTenantIdIn("开户", Scenario.Status.INVALID, list(1L, 2L)))).containsExactly("S002");
        // A blank search over tenants 1 and 2 with b excluded keeps a alone.
        assertThat(codes(scenarioCustom.findByNameLikeOrCodeLikeAndStatusAndTenantIdInAndScenarioIdNotIn(" ", null, list(1L, 2L), list(b.getScenarioId())))).containsExactly("S001");
    }

    @Test
    void j05ListsScenariosOfEveryDataStatus() throws Exception {
        // Deleted rows are included, latest first: d at 11:00, then b at 09:00 the same day, then
        // a a day earlier.
        assertThat(codes(scenarioCustom.findAllScenario())).containsExactly("S003", "S002", "S001");
        assertThat(codes(scenarioCustom.findAllScenarioByTenantId(2L))).containsExactly("S003", "S002");
        assertThat(codes(scenarioCustom.findAllScenarioByTenantIds(list(1L)))).containsExactly("S001");
        // A null tenant list applies no tenant filter, so all three scenarios come back.
        assertThat(codes(scenarioCustom.findAllScenarioByTenantIds(null))).hasSize(3);
    }

    @Test
    void j06CountsScenariosAbilitiesDomainServicesAndExtensions() throws Exception {
        // The day bounds are passed as text in this date,time form. The counts come back in this
        // order: scenarios, abilities, domain services, extensions.
        String from = "2026-12-17,00:00:00", to = "2026-12-17,23:59:59";
        // With tenantId 0 nothing is left out: 3 scenarios including d, 2 abilities, 2 domain
        // services and 1 extension.
        assertThat(counts(scenarioCustom.findAllScenarioAbilityDomainExtension(0L))).containsExactly(3L, 2L, 2L, 1L);
        // a positive tenantId leaves the domain services of that domain out of their count only
        assertThat(counts(scenarioCustom.findAllScenarioAbilityDomainExtension(5L))).containsExactly(3L, 2L, 1L, 1L);
        // On the queried day there are scenarios b and d, one ability, one domain service and the
        // extension. Passing 5 drops that day's only domain service, giving 0.
        assertThat(counts(scenarioCustom.findTodayScenarioAbilityDomainExtension(0L, from, to))).containsExactly(2L, 1L, 1L, 1L);
        assertThat(counts(scenarioCustom.findTodayScenarioAbilityDomainExtension(5L, from, to))).containsExactly(2L, 1L, 0L, 1L);
        // The self variant counts only scenarios of the listed tenants: tenant 1 has a. Passing 6
        // drops the other domain service, which leaves 1.
        assertThat(counts(scenarioCustom.findSelfScenarioAbilityDomainExtension(6L, list(1L)))).containsExactly(1L, 2L, 1L, 1L);
        // Tenants 1 and 2 on the queried day count b and d.
        assertThat(counts(scenarioCustom.findTodaySelfScenarioAbilityDomainExtension(0L, list(1L, 2L), from, to))).containsExactly(2L, 1L, 1L, 1L);
        // no tenants: no scenarios counted, the other counts as before
        assertThat(counts(scenarioCustom.findSelfScenarioAbilityDomainExtension(6L, list()))).containsExactly(0L, 2L, 1L, 1L);
        assertThat(counts(scenarioCustom.findTodaySelfScenarioAbilityDomainExtension(0L, list(), from, to))).containsExactly(0L, 1L, 1L, 1L);
    }

    @Test
    void j07GivesScenarioAndCatalogDetails() throws Exception {
        // b has one link, to c1, so there is one row of code and catalog name.
        assertThat(rows(scenarioRepository.findScenarioCatalogNameByCodeIn(list("S002")).toArray())).containsExactly("S002|开户");
        // a is linked twice, so its info comes back once per catalog, and both rows have a null
        // fourth value.
        assertThat(rows(scenarioRepository.findScenarioInfoByCode("S001"))).containsExactlyInAnyOrder(
                a.getScenarioId() + "|S001|个人开户|null|" + c1.getScenarioCatalogId(),
                a.getScenarioId() + "|S001|个人开户|null|" + root2.getScenarioCatalogId());
        // "营" matches part of root's name. None of the three scenarios is linked to root itself;
        // they sit in its children c1 and c2, and deleted d is included.
        assertThat(scenarioCustom.findScenarioByScenarioCatalogName("营").stream().map(m -> m.get("senarioName")))
                .containsExactlyInAnyOrder("个人开户", "企业开户", "已删除");
        // Live links only: a-c1, a-root2 and b-c1 make three rows, none for d.
        List<Map> live = scenarioCustom.findAllCataScenarioTenantInfoList();
        assertThat(live).hasSize(3).allMatch(m -> !m.get("SCENARIO_CODE").equals("S003"));
        // The row with parent root and status 0 must be b's link to c1, since a is valid.
        assertThat(live).anyMatch(m -> m.get("SCENARIO_CATAID").equals(c1.getScenarioCatalogId())
                && m.get("SCENARIO_P_CATAID").equals(root.getScenarioCatalogId()) && m.get("SCENARIO_STATUS").equals(0));
        assertThat(scenarioCustom.findScenarioIdByScenarioName("企业开户")).isEqualTo(b.getScenarioId());
    }

    @Test
    void j08CountsScenariosPerCatalogByUser() throws Exception {
        // Links are counted per catalog over all scenarios, so c2 counts the deleted d.
        assertThat(rows(scenarioRepository.countScenarioCatalogByScenarioCatalogId().toArray())).containsExactlyInAnyOrder(
                c1.getScenarioCatalogId() + "|2", c2.getScenarioCatalogId() + "|1", root2.getScenarioCatalogId() + "|1");
        // user 7 sees scenario a of tenant 1 only, linked once to c1 and once to root2
        List<String> ofTenant1 = list(c1.getScenarioCatalogId() + "|1", root2.getScenarioCatalogId() + "|1");
        assertThat(rows(scenarioRepository.countScenarioCatalogBySecUserId(7L).toArray())).containsExactlyInAnyOrderElementsOf(ofTenant1);
        // An unknown user has no tenant, so no rows come back at all rather than zero counts.
        assertThat(scenarioRepository.countScenarioCatalogBySecUserId(99L)).isEmpty();
        assertThat(rows(scenarioRepository.countScenarioCatalogByTenantUserId(7L).toArray())).containsExactlyInAnyOrderElementsOf(ofTenant1);
        assertThat(scenarioRepository.countScenarioCatalogByTenantUserId(99L)).isEmpty();
    }

    @Test
    void j09FindsScenariosRelatedToATenant() throws Exception {
        // Tenant 5 is related to a through BP_TENANT_SCENARIOS, and a's name matches %开户%.
        Object[] related = scenarioRepository.findScenarioByRelatedTenantId(5L, "%开户%");
        assertThat(related).hasSize(1);
        // Each element of the result is a row array whose index 1 holds the scenario code.
        assertThat(((Object[]) related[0])[1]).isEqualTo("S001");
        // b matches %企业% but is not related to tenant 5.
        assertThat(scenarioRepository.findScenarioByRelatedTenantId(5L, "%企业%")).isEmpty();
    }

    @Test
    void j10LinksScenariosAndAbilities() throws Exception {
        // Every scenario using ability 100 is counted, deleted d included.
        assertThat(scenarioRepository.findScenarioUsedByAbilityId(100L)).hasSize(2);
        // the live-only variant drops the deleted scenario d
        assertThat(scenarioCustom.findScenarioInfoByAbilityId(100L)).containsExactly(
                Map.of("SCENARIO_ID", a.getScenarioId(), "CODE", "S001", "NAME", "个人开户"));
        // Both lookups return Optional lists, which get() unwraps.
        assertThat(abilityRepository.findByScenarioId(a.getScenarioId()).get()).extracting(ScenarioAbility::getAbilityId).containsExactly(100L);
        assertThat(abilityRepository.findByAbilityId(100L).get()).hasSize(2);
    }

    @Test
    void j11BrowsesCatalogs() throws Exception {
        // Roots come latest doneDate first, and 服务 was saved with the later timestamp.
        assertThat(names(catalogRepository.findByParentCatalogIdIsNullOrderByDoneDateDesc())).containsExactly("服务", "营销");
        // Non-roots come latest first, which is the reverse of their creation order in data().
        assertThat(names(catalogRepository.findByParentCatalogIdIsNotNullOrderByDoneDateDesc())).containsExactly("个人", "销户", "开户");
        assertThat(names(catalogRepository.findByParentCatalogId(root.getScenarioCatalogId()))).containsExactlyInAnyOrder("开户", "销户");
        assertThat(catalogRepository.findByNameAndParentCatalogIdIsNull("营销").getScenarioCatalogId()).isEqualTo(root.getScenarioCatalogId());
        assertThat(catalogRepository.findByNameAndParentCatalogId("个人", c1.getScenarioCatalogId()).getScenarioCatalogId()).isEqualTo(grandchild.getScenarioCatalogId());
        assertThat(catalogRepository.countByParentCatalogId(root.getScenarioCatalogId())).isEqualTo(2L);
        assertThat(catalogRepository.findScenaridCatalogId(c2.getScenarioCatalogId()).getName()).isEqualTo("销户");
    }

    @Test
    void j12WalksTheCatalogHierarchy() throws Exception {
        // All descendants at any depth are returned, the grandchild included and root itself left
        // out.
        assertThat(longs(catalogRepository.getAllChildrenCatalog(root.getScenarioCatalogId()))).containsExactlyInAnyOrder(
                c1.getScenarioCatalogId(), c2.getScenarioCatalogId(), grandchild.getScenarioCatalogId());
        assertThat(names(catalogRepository.findAllOrderByParentCatalogId())).containsExactlyInAnyOrder("营销", "服务", "开户", "销户", "个人");
        // Walks from the grandchild up to the top, in order: itself, its parent c1, then root.
        assertThat(names(catalogRepository.findAllOrderByChildrenCatalogId(grandchild.getScenarioCatalogId()))).containsExactly("个人", "开户", "营销");
    }

    @Test
    void j13LinksCatalogsAndScenarios() throws Exception {
        assertThat(longs(catalogRepository.getScenarioIdsByCatalogIdIn(list(c1.getScenarioCatalogId())))).containsExactlyInAnyOrder(a.getScenarioId(), b.getScenarioId());
        // A single row of scenario id, catalog id and catalog name for b's only link.
        assertThat(rows(catalogRepository.getCatalogInfoByScenarioIds(list(b.getScenarioId())))).containsExactly(b.getScenarioId() + "|" + c1.getScenarioCatalogId() + "|开户");
        // c1 holds a and b and c2 holds d, making three links.
        assertThat(linkRepository.findByScenarioCatalogIdIn(list(c1.getScenarioCatalogId(), c2.getScenarioCatalogId()))).hasSize(3);
        assertThat(linkRepository.findByScenarioId(b.getScenarioId()).getScenarioCatalogId()).isEqualTo(c1.getScenarioCatalogId());
        assertThat(linkRepository.findByScenarioIdAndDataStatus(b.getScenarioId(), "1")).isNotNull();
        // Each id comes back wrapped in a one-entry map keyed scenarioId.
        assertThat(linkCustom.findAllScenarioIdByScenarioCdatalogId(c1.getScenarioCatalogId())).containsExactlyInAnyOrder(
                Map.of("scenarioId", a.getScenarioId()), Map.of("scenarioId", b.getScenarioId()));
        // Returns the number of rows deleted, which is b's single link.
        assertThat(linkRepository.deleteCatalogScenariosByScenarioId(b.getScenarioId())).isEqualTo(1);
        assertThat(linkRepository.findByScenarioCatalogId(c1.getScenarioCatalogId())).extracting(CatalogScenarios::getScenarioId).containsExactly(a.getScenarioId());
    }

    @Test
    void j14ReportsCatalogs() throws Exception {
        // The custom queries take this ready-made SQL condition as a string; this one limits them
        // to scenario a.
        String ofA = " AND SCENARIO_ID IN (" + a.getScenarioId() + ")";
        Map<String, Object> root2Info = Map.of("scenarioCatalogId", root2.getScenarioCatalogId(), "scenarioCatalogName", "服务", "scenarioCatalogCode", "服务");
        Map<String, Object> rootInfo = Map.of("scenarioCatalogId", root.getScenarioCatalogId(), "scenarioCatalogName", "营销", "scenarioCatalogCode", "营销");
        assertThat(catalogCustom.findByScenarioCatalogParent()).containsExactlyInAnyOrder(
                Map.of("name", "营销", "scenarioCatalogId", root.getScenarioCatalogId()), Map.of("name", "服务", "scenarioCatalogId", root2.getScenarioCatalogId()));
        // Tenant code T2 covers b and d, whose catalogs are c1 and c2; d's catalog counts even
        // though d is deleted.
        assertThat(catalogCustom.findScenarioCatalogByTenantCode("T2")).containsExactlyInAnyOrder(
                Map.of("scenarioCatalogName", "开户"), Map.of("scenarioCatalogName", "销户"));
        // For a, the first method gives root2, the root a is linked to directly, and the second
        // gives root, the parent of a's other catalog c1. The tenant-id pair below splits the same
        // way for tenant 1.
        assertThat(catalogCustom.findScenarioCatalogByScenarioIds(ofA)).containsExactly(root2Info);
        assertThat(catalogCustom.findScenarioCatalogInfoByScenarioIds(ofA)).containsExactly(rootInfo);
        assertThat(catalogCustom.findScenarioCatalogByTenantId("1")).containsExactly(root2Info);
        assertThat(catalogCustom.findScenarioCatalogByTenantId2("1")).containsExactly(rootInfo);
        assertThat(catalogCustom.countByParentCatalogId(root.getScenarioCatalogId())).isEqualTo(2L);
        // Within c1, tenant 1 owns only a, giving 1.
        assertThat(catalogCustom.findNumByScenarioCatalogIdAndTenantId(c1.getScenarioCatalogId(), 1L)).isEqualTo(1L);
        // Returns the codes of all scenarios in root's subtree, deleted d included, each under the
        // key scenarioId.
        assertThat(catalogCustom.getScenarioCatalogIdAndParentCatalogIdByScenarioCatalogId(root.getScenarioCatalogId()))
                .containsExactlyInAnyOrder(Map.of("scenarioId", "S001"), Map.of("scenarioId", "S002"), Map.of("scenarioId", "S003"));
    }

    /**
     * Saves and returns the catalog so its generated id can serve as a later child's parent id;
     * the code repeats the name.
     */
    private ScenarioCatalog catalog(String name, ScenarioCatalog parent, String doneDate) {
        ScenarioCatalog catalog = new ScenarioCatalog();
        catalog.setName(name);
        catalog.setCode(name);
        catalog.setParentCatalogId(parent == null ? null : parent.getScenarioCatalogId());
        catalog.setDataStatus("1");
        catalog.setDoneDate(time(doneDate));
        return catalogRepository.save(catalog);
    }

    /**
     * Saves a scenario with createDate and doneDate both set to the given time, storing the status
     * enum's code.
     */
    private Scenario scenario(String code, String name, Long tenantId, int createTenantType, Scenario.Status status,
            String tags, String dataStatus, String date) {
        Scenario scenario = new Scenario();
        scenario.setCode(code);
        scenario.setName(name);
        scenario.setTenantId(tenantId);
        scenario.setCreateTenantType(createTenantType);
        scenario.setStatus(status.getCode());
        scenario.setTags(tags);
        scenario.setDataStatus(dataStatus);
        scenario.setCreateDate(time(date));
        scenario.setDoneDate(time(date));
        return scenarioRepository.save(scenario);
    }

    /**
     * Every link is saved with status 1 and dataStatus "1", even for the deleted d.
     */
    private void link(Scenario scenario, ScenarioCatalog catalog) {
        CatalogScenarios link = new CatalogScenarios();
        link.setScenarioId(scenario.getScenarioId());
        link.setScenarioCatalogId(catalog.getScenarioCatalogId());
        link.setStatus(1);
        link.setDataStatus("1");
        linkRepository.save(link);
    }

    /**
     * Returns the saved row so a test can read its generated id.
     */
    private ScenarioAbility ability(Scenario scenario, Long abilityId) {
        ScenarioAbility ability = new ScenarioAbility();
        ability.setScenarioId(scenario.getScenarioId());
        ability.setAbilityId(abilityId);
        ability.setDataStatus(scenario.getDataStatus());
        return abilityRepository.save(ability);
    }

    private static Timestamp time(String text) {
        // Text must be in yyyy-mm-dd hh:mm:ss form, otherwise Timestamp.valueOf throws
        // IllegalArgumentException.
        return Timestamp.valueOf(text);
    }

    @SafeVarargs
    private static <T> List<T> list(T... values) {
        // Arrays.asList gives a fixed-size list backed by the arguments; calling list() with no
        // arguments gives an empty list.
        return Arrays.asList(values);
    }

    private static List<String> codes(List<Scenario> scenarios) {
        return scenarios.stream().map(Scenario::getCode).collect(Collectors.toList());
    }

    private static List<String> names(List<ScenarioCatalog> catalogs) {
        return catalogs.stream().map(ScenarioCatalog::getName).collect(Collectors.toList());
    }

    /** Native queries give the numbers of NUMBER columns as BigDecimal, whatever the declared type. */
    private static List<Long> longs(List<?> values) {
        return values.stream().map(v -> ((Number) v).longValue()).collect(Collectors.toList());
    }

    private static List<Long> counts(List<Map> maps) {
        // Takes the value under "count" from each map, keeping the maps' order.
        return longs(maps.stream().map(m -> m.get("count")).collect(Collectors.toList()));
    }

    /** Each row of a native query as its values joined by "|", numbers without a scale. */
    private static List<String> rows(Object[] rows) {
        // Each element must itself be an Object[], and String.valueOf turns a null value into the
        // text null.
        return Stream.of(rows).map(row -> Stream.of((Object[]) row).map(String::valueOf).collect(Collectors.joining("|")))
                .collect(Collectors.toList());
    }
}
