/*
 * Runs the application context as a standalone program and saves a two-level catalog tree, two
 * scenarios, their catalog links and one ability link. It then prints the results of several
 * repository and custom queries. The saves run in dependency order: the parent catalog before the
 * child, and the scenarios before the link rows. Each later row stores ids that the database
 * generates on an earlier save. The context is opened in try-with-resources, so it is closed after
 * the last print or on any exception.
 */
package com.ai.bmg.scenario;

import com.ai.bmg.scenario.model.CatalogScenarios;
import com.ai.bmg.scenario.model.Scenario;
import com.ai.bmg.scenario.model.ScenarioAbility;
import com.ai.bmg.scenario.model.ScenarioCatalog;
import com.ai.bmg.scenario.repository.CatalogScenariosRepository;
import com.ai.bmg.scenario.repository.CatalogScenariosRepositoryCustom;
import com.ai.bmg.scenario.repository.ScenarioAbilityRepository;
import com.ai.bmg.scenario.repository.ScenarioCatalogRepository;
import com.ai.bmg.scenario.repository.ScenarioCatalogRepositoryCustom;
import com.ai.bmg.scenario.repository.ScenarioRepository;
import com.ai.bmg.scenario.repository.ScenarioRepositoryCustom;

import java.util.Arrays;
import java.util.Date;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 示例：作为调用方的服务启动Spring，经各Repo存几条数据并打印查询结果
 */
@SpringBootApplication
public class ScenarioExample {

    public static void main(String[] args) throws Exception {
        try (ConfigurableApplicationContext context = SpringApplication.run(ScenarioExample.class, args)) {
            ScenarioRepository scenarioRepository = context.getBean(ScenarioRepository.class);
            ScenarioCatalogRepository catalogRepository = context.getBean(ScenarioCatalogRepository.class);
            CatalogScenariosRepository catalogScenariosRepository = context.getBean(CatalogScenariosRepository.class);
            ScenarioAbilityRepository abilityRepository = context.getBean(ScenarioAbilityRepository.class);

            // A null parent id makes this a root catalog.
            ScenarioCatalog parent = catalogRepository.save(catalog("营销", null));
            // Uses the id assigned by the previous save, so these two saves cannot be swapped.
            ScenarioCatalog child = catalogRepository.save(catalog("开户", parent.getScenarioCatalogId()));
            // 86400000 ms is 24 × 60 × 60 × 1000, so the first scenario is dated exactly one day
            // before now and the second is dated now.
            Scenario first = scenarioRepository.save(scenario("S001", "个人开户", 1L, new Date(System.currentTimeMillis() - 86400000L)));
            Scenario second = scenarioRepository.save(scenario("S002", "企业开户", 2L, new Date()));
            // Both scenarios are linked to the child catalog only; the root holds no direct links.
            for (Scenario s : Arrays.asList(first, second)) {
                CatalogScenarios link = new CatalogScenarios();
                link.setScenarioCatalogId(child.getScenarioCatalogId());
                link.setScenarioId(s.getScenarioId());
                link.setStatus(1);
                link.setDataStatus("1");
                catalogScenariosRepository.save(link);
            }
            // Only the first scenario gets ability 100, which the last print looks up again.
            ScenarioAbility ability = new ScenarioAbility();
            ability.setScenarioId(first.getScenarioId());
            ability.setAbilityId(100L);
            ability.setDataStatus("1");
            abilityRepository.save(ability);

            // Results are read straight from the returned values: a null from findByCode, an empty
            // list before get(0), or an empty Optional before get() throws instead of printing.
            System.out.println("findByCode(S001): " + scenarioRepository.findByCode("S001").getName());
            System.out.println("countByTenantId(2): " + scenarioRepository.countByTenantId(2L));
            // The custom query beans are fetched from the context by interface type at the point
            // of use.
            System.out.println("findAllScenario: " + context.getBean(ScenarioRepositoryCustom.class).findAllScenario().size() + " scenarios");
            System.out.println("findAllCataScenarioTenantInfoList: " + context.getBean(ScenarioRepositoryCustom.class).findAllCataScenarioTenantInfoList());
            // Takes the first child returned for the parent, which here can be the child saved
            // above.
            System.out.println("findByParentCatalogId(" + parent.getName() + "): " + catalogRepository.findByParentCatalogId(parent.getScenarioCatalogId()).get(0).getName());
            System.out.println("getAllChildrenCatalog(" + parent.getName() + "): " + catalogRepository.getAllChildrenCatalog(parent.getScenarioCatalogId()));
            System.out.println("getScenarioCatalogIdAndParentCatalogIdByScenarioCatalogId: " + context.getBean(ScenarioCatalogRepositoryCustom.class).getScenarioCatalogIdAndParentCatalogIdByScenarioCatalogId(parent.getScenarioCatalogId()));
            System.out.println("findByScenarioCatalogId: " + catalogScenariosRepository.findByScenarioCatalogId(child.getScenarioCatalogId()).size() + " links");
            System.out.println("findAllScenarioIdByScenarioCdatalogId: " + context.getBean(CatalogScenariosRepositoryCustom.class).findAllScenarioIdByScenarioCdatalogId(child.getScenarioCatalogId()));
            System.out.println("findByAbilityId(100): scenario " + abilityRepository.findByAbilityId(100L).get().get(0).getScenarioId());
        }
    }

    /**
     * Builds an unsaved catalog that reuses the name as its code, is marked with dataStatus "1"
     * and has doneDate stamped with the current time.
     */
    private static ScenarioCatalog catalog(String name, Long parentCatalogId) {
        ScenarioCatalog catalog = new ScenarioCatalog();
        catalog.setName(name);
        catalog.setCode(name);
        catalog.setParentCatalogId(parentCatalogId);
        catalog.setDataStatus("1");
        catalog.setDoneDate(new Date());
        return catalog;
    }

    /**
     * Builds an unsaved scenario with createTenantType 0 and the same date for creation and
     * completion; status gets the code of Status.VALID, not the enum itself.
     */
    private static Scenario scenario(String code, String name, Long tenantId, Date date) {
        Scenario scenario = new Scenario();
        scenario.setCode(code);
        scenario.setName(name);
        scenario.setStatus(Scenario.Status.VALID.getCode());
        scenario.setTenantId(tenantId);
        scenario.setCreateTenantType(0);
        scenario.setDataStatus("1");
        scenario.setCreateDate(date);
        scenario.setDoneDate(date);
        return scenario;
    }
}
