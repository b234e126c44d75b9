/*
 * Stand-in for the maker's base repository, which no registry serves: it adds nothing to
 * Spring Data's JpaRepository, so every repository here has save, findById, delete and the rest.
 */
package com.ai.abc.jpa.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface CustomRepository<T, ID> extends JpaRepository<T, ID> {
}
